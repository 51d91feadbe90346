package tabs;

/**
 * Told which tab key (HomeFragment, RecordsFragment, MineFragment) the bottom navigation bar selected.
 */
public interface TabSelectorCallback {
    void selectTab(String tabKey);
}
