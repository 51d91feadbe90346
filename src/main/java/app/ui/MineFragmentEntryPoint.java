package app.ui;

import com.selbenex.evzh.charging.ui.main.MineFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(g7.c_2.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MineFragment.class)
public interface MineFragmentEntryPoint {
}
