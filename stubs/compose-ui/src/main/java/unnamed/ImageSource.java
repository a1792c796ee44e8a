// Stand-in for the Compose runtime/UI: an image to paint (a Painter).
package unnamed;

public class ImageSource {
    ImageSource() {
    }
}
