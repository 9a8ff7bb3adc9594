package com.hc.hckeyboardhelper.ui.e60config.holder;

/**
 * Rows of the symbology trees: the value each top-level node carries, drawn by HeaderHolder.
 */
public class IconTreeItemHolder {
    public static class IconTreeItem {
        /** string resource whose text is the Print icon glyph */
        public int icon;
        public String text;
        /** whether the symbology is enabled on the scanner */
        public boolean isOpen;

        public IconTreeItem(int icon, String text, boolean isOpen) {
            this.icon = icon;
            this.text = text;
            this.isOpen = isOpen;
        }
    }
}
