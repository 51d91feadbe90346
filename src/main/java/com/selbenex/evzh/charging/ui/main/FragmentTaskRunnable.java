/*
 * Launches one of three coroutine tasks in a fragment's lifecycle scope, chosen by taskType. A
 * taskType of 0 starts the HomeFragment read-state task and 1 starts the HomeFragment timer task.
 * Any other value starts the MineFragment charge-share task. Because each task runs in the
 * fragment's lifecycleScope, it is tied to that fragment's lifecycle.
 */
package com.selbenex.evzh.charging.ui.main;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.internal.mlkit_vision_barcode.CoroutineLauncher;
import com.selbenex.evzh.charging.ui.base.EvBaseTabFragment;

public final class FragmentTaskRunnable implements Runnable {

    public final int taskType;

    public final EvBaseTabFragment fragment;

    /**
     * The fragment must match the type: 0 and 1 need a HomeFragment, and every other value needs a
     * MineFragment, because run casts without checking.
     */
    public FragmentTaskRunnable(EvBaseTabFragment fragment, int i10) {
        this.taskType = i10;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        EvBaseTabFragment fragment = this.fragment;
        switch (this.taskType) {
            case 0:
                HomeFragment readStateFragment = (HomeFragment) fragment;
                // This task is built with only a null argument; the other two also receive their
                // fragment.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(readStateFragment), null, null, new HomeFragment$mReadStateTask$2$1$1(null), 3);
                return;
            case 1:
                HomeFragment timerFragment = (HomeFragment) fragment;
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(timerFragment), null, null, new HomeFragment$mTimerTask$2$1$1(timerFragment, null), 3);
                return;
            default:
                MineFragment mineFragment = (MineFragment) fragment;
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(mineFragment), null, null, new MineFragment$mChargeShareTask$2$1$1(mineFragment, null), 3);
                return;
        }
    }
}
