package com.hc.hckeyboardhelper.ui.e60config.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.hc.hckeyboardhelper.R;
import com.tms.scanner.service.ScannerService;
import com.unnamed.b.atv.model.TreeNode;

/**
 * Top-level row of a symbology tree: its icon (green while the symbology is enabled, grey
 * otherwise), its name, and an arrow that turns when the row opens to show its settings.
 */
public class HeaderHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {
    private PrintView arrowView;

    public HeaderHolder(Context context, ScannerService scannerService, Context activity) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItemHolder.IconTreeItem value) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_header_node, null, false);
        PrintView iconView = view.findViewById(R.id.icon);
        iconView.setIconText(context.getResources().getString(value.icon));
        iconView.setIconColor(value.isOpen ? Color.rgb(0x2E, 0x7D, 0x32) : Color.GRAY);
        TextView nameView = view.findViewById(R.id.node_value);
        nameView.setText(value.text);
        arrowView = view.findViewById(R.id.arrow_icon);
        return view;
    }

    @Override
    public void toggle(boolean active) {
        arrowView.setRotation(active ? 90 : 0);
    }
}
