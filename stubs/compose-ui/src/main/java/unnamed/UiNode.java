// Stand-in for the Compose runtime/UI: a layout node, realized as an Android view: a row or column policy gives a LinearLayout, a box or none a FrameLayout, a leaf its own widget, a text view in the content colour unless it gives its own; the modifier gives padding, size, weight, background, clicks and vertical scrolling. As in Compose, a row, column or box that fills, or holds a child that fills, takes all the room its parent offers, even where the parent wraps its content.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Unlike Compose, where layout nodes are measured and drawn inside one Compose view and have no
 * Android view of their own, each node here owns a View. realize creates, updates and orders that
 * view within its parent's group, and puts a ScrollView around it when the node scrolls.
 */
final class UiNode {
    final ArrayList<UiNode> children = new ArrayList<>();
    private final boolean host;
    Object policy;
    Object modifier;
    LayoutNodeRef locals;
    Function<Context, View> maker;
    Object makerKey;
    Consumer<View> update;
    /** The content colour a leaf that is a text view takes, unless it gives its own. */
    long contentColor = ColorValues.UNSPECIFIED;
    private ColorStateList defaultColors;
    private ColorStateList defaultHints;
    View view;
    View outer;
    private Object madeFor;
    /** Whether the modifier set padding, a background or a click on the view last time. */
    private boolean modified;

    UiNode() {
        host = false;
    }

    UiNode(ViewGroup hostView) {
        host = true;
        view = outer = hostView;
    }

    void beginChildren() {
        children.clear();
    }

    /** Creates or updates this node's view and puts its children's views in it, in order. */
    void realize(Context context) {
        if (!host) {
            Object kind = maker != null ? makerKey : policy instanceof ArrangedPolicy ? ((ArrangedPolicy) policy).kind : "box";
            if (view == null || madeFor != kind) {
                view = maker != null ? maker.apply(context) : kind == "row" || kind == "column" ? new Linear(context) : new Frame(context);
                madeFor = kind;
                defaultColors = view instanceof TextView ? ((TextView) view).getTextColors() : null;
                defaultHints = view instanceof TextView ? ((TextView) view).getHintTextColors() : null;
                outer = view;
                modified = false;
            }
            if (view instanceof LinearLayout && maker == null) {
                ArrangedPolicy spec = (ArrangedPolicy) policy;
                LinearLayout linear = (LinearLayout) view;
                linear.setOrientation("row".equals(spec.kind) ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                linear.setGravity(spec.gravity());
            }
            if (defaultColors != null) {
                // the content colour where the theme gives one, a hint's at 60%; else the platform's
                boolean given = contentColor != ColorValues.UNSPECIFIED;
                ((TextView) view).setTextColor(given ? ColorStateList.valueOf(ColorConverter.toArgb(contentColor)) : defaultColors);
                ((TextView) view).setHintTextColor(given ? ColorStateList.valueOf(ColorConverter.toArgb(contentColor) & 0x99FFFFFF) : defaultHints);
            }
            if (update != null) {
                update.accept(view);
            }
            applyModifier(context);
        }
        if (view instanceof ViewGroup && (maker == null || !children.isEmpty())) {
            syncChildren(context, (ViewGroup) view);
        }
    }

    private void applyModifier(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        float[] pad = new float[4];
        boolean scroll = false;
        Integer background = null;
        NoArgFunction click = null;
        boolean enabled = true;
        for (ModifierHolder e : ModifierHolder.elements(modifier)) {
            switch (e.kind) {
                case ModifierHolder.PADDING:
                    for (int i = 0; i < 4; i++) {
                        pad[i] += e.values[i];
                    }
                    break;
                case ModifierHolder.SCROLL:
                    scroll = true;
                    break;
                case ModifierHolder.BACKGROUND:
                    background = (Integer) e.action;
                    break;
                case ModifierHolder.CLICK:
                    click = (NoArgFunction) e.action;
                    enabled = e.values[0] != 0;
                    break;
                // Kinds not matched here leave the view unchanged. Size, fill and weight are read
                // by layoutParams instead, and any other kind has no effect, unlike Compose, where
                // each element of the modifier chain applies.
                default:
                    break;
            }
        }
        boolean padded = pad[0] != 0 || pad[1] != 0 || pad[2] != 0 || pad[3] != 0;
        if (padded || modified) {
            view.setPadding(Math.round(pad[0] * density), Math.round(pad[1] * density), Math.round(pad[2] * density), Math.round(pad[3] * density));
        }
        if (background != null) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(background);
            // Each background gets corners of 8 dp whatever shape was asked for, while Compose's
            // background fills a rectangle unless a shape is passed.
            shape.setCornerRadius(8 * density);
            view.setBackground(shape);
        } else if (modified) {
            view.setBackground(null);
        }
        if (click != null) {
            NoArgFunction action = click;
            view.setOnClickListener(v -> action.invoke());
            view.setEnabled(enabled);
        } else if (modified) {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        modified = padded || background != null || click != null;
        if (scroll && !(outer instanceof ScrollView)) {
            ScrollView scroller = new ScrollView(context);
            detach(view);
            scroller.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            outer = scroller;
        } else if (!scroll && outer != view) {
            detach(view);
            outer = view;
        }
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private void syncChildren(Context context, ViewGroup group) {
        List<View> wanted = new ArrayList<>();
        for (UiNode child : children) {
            wanted.add(child.outer);
        }
        boolean same = group.getChildCount() == wanted.size();
        for (int i = 0; same && i < wanted.size(); i++) {
            same = group.getChildAt(i) == wanted.get(i);
        }
        if (!same) {
            group.removeAllViews();
            for (View child : wanted) {
                detach(child);
                group.addView(child);
            }
        }
        float density = context.getResources().getDisplayMetrics().density;
        float spacing = policy instanceof ArrangedPolicy ? ((ArrangedPolicy) policy).spacing * density : 0;
        for (int i = 0; i < children.size(); i++) {
            UiNode child = children.get(i);
            child.outer.setLayoutParams(child.layoutParams(group, policy, density, i > 0 ? Math.round(spacing) : 0));
        }
    }

    private ViewGroup.LayoutParams layoutParams(ViewGroup parent, Object parentPolicy, float density, int gap) {
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        float weight = 0;
        for (ModifierHolder e : ModifierHolder.elements(modifier)) {
            if (e.kind == ModifierHolder.FILL_WIDTH) {
                width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (e.kind == ModifierHolder.FILL_HEIGHT) {
                height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (e.kind == ModifierHolder.SIZE) {
                if (!Float.isNaN(e.values[0])) {
                    width = Math.round(e.values[0] * density);
                }
                if (!Float.isNaN(e.values[1])) {
                    height = Math.round(e.values[1] * density);
                }
            } else if (e.kind == ModifierHolder.WEIGHT) {
                weight = e.values[0];
            }
        }
        if (parent instanceof LinearLayout) {
            boolean horizontal = ((LinearLayout) parent).getOrientation() == LinearLayout.HORIZONTAL;
            if (weight > 0) {
                if (horizontal) {
                    width = 0;
                } else {
                    height = 0;
                }
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height, weight);
            if (horizontal) {
                params.leftMargin = gap;
            } else {
                params.topMargin = gap;
            }
            return params;
        }
        if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            if (parentPolicy instanceof ArrangedPolicy) {
                params.gravity = ((ArrangedPolicy) parentPolicy).gravity();
            }
            return params;
        }
        return new ViewGroup.LayoutParams(width, height);
    }

    /**
     * The measure spec that a group takes in one direction: as in Compose, where it or one of its
     * children fills, it takes the whole of an at-most spec.
     */
    static int fill(int spec, ViewGroup group, boolean width) {
        boolean fills = fills(group.getLayoutParams(), width);
        for (int i = 0; i < group.getChildCount(); i++) {
            fills |= fills(group.getChildAt(i).getLayoutParams(), width);
        }
        boolean atMost = View.MeasureSpec.getMode(spec) == View.MeasureSpec.AT_MOST;
        return fills && atMost ? View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(spec), View.MeasureSpec.EXACTLY) : spec;
    }

    private static boolean fills(ViewGroup.LayoutParams params, boolean width) {
        return params != null && (width ? params.width : params.height) == ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private static final class Linear extends LinearLayout {
        Linear(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            super.onMeasure(fill(widthSpec, this, true), fill(heightSpec, this, false));
        }
    }

    private static final class Frame extends FrameLayout {
        Frame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            super.onMeasure(fill(widthSpec, this, true), fill(heightSpec, this, false));
        }
    }
}
