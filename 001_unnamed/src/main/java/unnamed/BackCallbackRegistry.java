/*
 * Connects back-navigation handlers to lifecycle owners through a BackDispatcher that is built
 * lazily on first use. addCallback registers a handler's callback only while the owner is not
 * destroyed, binds it to the owner's lifecycle, and stores a closeable that detaches that binding.
 * registerWith adds two callbacks for a platform dispatcher to the same registry.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistry {
   public final Runnable onBack;
   public final LazyValue lazyCollector;

   public BackCallbackRegistry(Runnable onBack) {
      this.onBack = onBack;
      ProviderFunction provider = new ProviderFunction(10, this);
      // The collector is not created here; ProviderFunction runs on the first getCollector call.
      this.lazyCollector = new LazyValue(provider);
   }

   public final void addCallback(BackHandler handler, Describable owner) {
      LifecycleTracker lifecycle = owner.lifecycle();
      // A destroyed owner gets nothing registered, and the handler's lists stay unchanged.
      if (lifecycle.getCurrentState() == LifecycleState.DESTROYED) {
         return;
      }

      BackHandlerAdapter adapter = new BackHandlerAdapter(handler, owner);
      BackEventCallback callback = new BackEventCallback(handler, adapter);
      handler.callbacks.add(callback);
      // The callback is registered in a disabled state.
      callback.setEnabled(false);
      CallbackLists.register(this.getCollector().registry, callback);
      LifecycleBinding binding = new LifecycleBinding(callback, this, lifecycle);
      lifecycle.addObserver(binding);
      // Stored on the handler so the lifecycle observer can be removed later through the handler's
      // closeables.
      AutoCloseable closeable = () -> lifecycle.removeObserver(binding);
      handler.closeables.add(closeable);
   }

   public final BackDispatcher getCollector() {
      return (BackDispatcher)this.lazyCollector.getValue();
   }

   public final void registerWith(OnBackInvokedDispatcher dispatcher) {
      // Both entries wrap the same platform dispatcher and differ only in the int passed to
      // DispatcherCallback and in the int given to add.
      this.getCollector().registry.add(new DispatcherCallback(dispatcher, 0), 1);
      this.getCollector().registry.add(new DispatcherCallback(dispatcher, 1000000), 0);
   }
}
