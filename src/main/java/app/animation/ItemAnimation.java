/*
 * Contract for a hook that animates a view as it enters.
 */
package app.animation;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ItemAnimation {

    public abstract void onItemEnterAnimation(@NotNull View view);
}
