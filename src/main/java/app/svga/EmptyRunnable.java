package app.svga;

/** Runnable that does nothing. */
public final class EmptyRunnable implements Runnable {
  
  /**
   * The holder is accepted but not stored, and run has no effect.
   */
  public EmptyRunnable(WeakViewHolder holder) {
  }
  
  @Override public final void run() {
  }
}
