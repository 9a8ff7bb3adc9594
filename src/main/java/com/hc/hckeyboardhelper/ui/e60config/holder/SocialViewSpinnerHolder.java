/*
 * Builds one row of a scanner-settings tree: a tree node view with an icon, a name and a drop-down
 * of option labels, each paired with a short code. createNodeView picks the option list from the
 * item's symbology type and preselects the stored code. A selection listener maps the chosen label
 * back to its code and sends a one-entry map to ScannerService.setScannerConfigItem. A toast
 * reports the result. toggle opens the drop-down, so it relies on createNodeView having run first.
 */
package com.hc.hckeyboardhelper.ui.e60config.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.github.johnkil.print.PrintView;
import com.hc.hckeyboardhelper.R;
import com.obtetec.scanner.service.config.CompositeUPCItem;
import com.obtetec.scanner.service.config.ITFParity;
import com.obtetec.scanner.service.config.ITFSubType;
import com.obtetec.scanner.service.config.MsiPlesseyParity;
import com.obtetec.scanner.service.config.MsiPlesseySubType;
import com.tms.scanner.service.ScannerService;
import com.tms.scanner.service.config.SymbologyType;
import com.unnamed.b.atv.model.TreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Node view holder whose node value is a SocialItem; the tree library calls createNodeView to
 * build the row and toggle when the node is activated.
 */
public class SocialViewSpinnerHolder extends TreeNode.BaseNodeViewHolder<SocialViewSpinnerHolder.SocialItem> {
    /**
     * Set on each createNodeView call, so the holder keeps the spinner of the most recently built
     * view; toggle uses it.
     */
    private Spinner spinner;

    public SocialViewSpinnerHolder(Context context, ScannerService scannerService) {
        super(context);
        this.scannerService = scannerService;
    }

    /**
     * Receives every configuration write made from the selection listener.
     */
    private ScannerService scannerService;

    @Override
    public View createNodeView(TreeNode node, SocialItem value) {

        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the tree view decides the row's layout parameters when it
        // attaches it.
        View view = inflater.inflate(R.layout.layout_social_spinner_node, null, false);

        final PrintView iconView = view.findViewById(R.id.icon);
        // value.icon is a string resource id; its text is drawn by PrintView as the icon glyph.
        iconView.setIconText(context.getResources().getString(value.icon));

        TextView nameView = view.findViewById(R.id.sysbology_name);
        nameView.setText(value.sysbologyName);

        spinner = view.findViewById(R.id.sysbology_spinner);

        // The branches below are separate ifs on parentType; a type matching none of them leaves
        // the spinner without an adapter, and the preselection loop and label matching then do
        // nothing.
        if (value.parentType.equals(SymbologyType.UPCA) || value.parentType.equals(SymbologyType.UPCE0) || value.parentType.equals(SymbologyType.UPCE1)) {
            ArrayList<SpinnerItem> arrayList = new ArrayList<>();
            arrayList.add(new SpinnerItem("不传输前导码", (short) 0x00));
            arrayList.add(new SpinnerItem("只传输系统字符", (short) 0x01));
            arrayList.add(new SpinnerItem("传输国家码+系统字符", (short) 0x02));
            ArrayAdapter adapter = new ArrayAdapter(context,
                    android.R.layout.simple_spinner_item, arrayList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setSelection(-1);
        }
        //设置校验位
        if (value.parentType.equals(SymbologyType.COMPOSITE)) {

            CompositeUPCItem compositeUPCItem = new CompositeUPCItem();
            // Labels come from CompositeUPCItem's list, and each label's code comes from looking
            // it back up with getKeyByValue, so list order follows that class.
            List<SpinnerItem> spinnerItemList = compositeUPCItem.getParityList().stream().map(tmp -> new SpinnerItem(tmp, compositeUPCItem.getKeyByValue(tmp))).collect(Collectors.toList());

            ArrayAdapter<SpinnerItem> adapter = new ArrayAdapter<SpinnerItem>(context,
                    android.R.layout.simple_spinner_item, spinnerItemList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }
        //设置校验位
        if (value.parentType.equals(SymbologyType.CODE39) || value.parentType.equals(SymbologyType.INDUSTRIAL25) || value.parentType.equals(SymbologyType.MATRIX25) || value.parentType.equals(SymbologyType.IATA25)) {
            // Four check-digit options shared by CODE39, INDUSTRIAL25, MATRIX25 and IATA25; the
            // codes 0x00 to 0x03 follow list order.
            ArrayList<SpinnerItem> arrayList = new ArrayList<>();
            arrayList.add(new SpinnerItem("不传输校验位且不校验", (short) 0x00));
            arrayList.add(new SpinnerItem("传输校验位且不校验", (short) 0x01));
            arrayList.add(new SpinnerItem("不传输校验位且校验", (short) 0x02));
            arrayList.add(new SpinnerItem("传输校验位且校验", (short) 0x03));
            ArrayAdapter adapter = new ArrayAdapter(context,
                    android.R.layout.simple_spinner_item, arrayList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }
        //设置校验位
        if (value.parentType.equals(SymbologyType.CODE11)) {
            // CODE11 gets eight options, coded 0x00 to 0x07 in list order; the listener below
            // repeats these same labels to recover the code.
            ArrayList<SpinnerItem> arrayList = new ArrayList<>();
            arrayList.add(new SpinnerItem("CODE11_CHECK_NOT_TRANSMIT_NOT", (short) 0x00));
            arrayList.add(new SpinnerItem("CODE11_CHECK_NOT_TRANSMIT", (short) 0x01));
            arrayList.add(new SpinnerItem("CODE11_PARITY12_TRANSMIT_NOT", (short) 0x02));
            arrayList.add(new SpinnerItem("CODE11_PARITY12_TRANSMIT", (short) 0x03));
            arrayList.add(new SpinnerItem("CODE11_PARITY1_TRANSMIT_NOT", (short) 0x04));
            arrayList.add(new SpinnerItem("CODE11_PARITY1_TRANSMIT", (short) 0x05));
            arrayList.add(new SpinnerItem("CODE11_PARITY2_TRANSMIT_NOT", (short) 0x06));
            arrayList.add(new SpinnerItem("CODE11_PARITY2_TRANSMIT", (short) 0x07));
            ArrayAdapter adapter = new ArrayAdapter(context,
                    android.R.layout.simple_spinner_item, arrayList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        // For ITF, only the item whose key equals the ITF_PARITY subtype code gets the parity
        // list; other ITF items get no adapter from this method.
        if (value.parentType.equals(SymbologyType.ITF) && value.sysbologyValue.shortValue() == ITFSubType.ITF_PARITY.getCode().shortValue()) {

            ITFParity itfParity = new ITFParity();
            List<SpinnerItem> spinnerItemList = itfParity.getParityList().stream().map(tmp -> new SpinnerItem(tmp, itfParity.getKeyByValue(tmp))).collect(Collectors.toList());

            ArrayAdapter<SpinnerItem> adapter = new ArrayAdapter<SpinnerItem>(context,
                    android.R.layout.simple_spinner_item, spinnerItemList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        // Same rule as ITF: only the MSI_PLESSEY_PARITY item of MSI_PLESSEY gets an option list.
        if (value.parentType.equals(SymbologyType.MSI_PLESSEY)&& value.sysbologyValue.shortValue() == MsiPlesseySubType.MSI_PLESSEY_PARITY.getCode().shortValue()) {

            MsiPlesseyParity msiPlesseyParity= new MsiPlesseyParity();
            List<SpinnerItem> spinnerItemList = msiPlesseyParity.getParityList().stream().map(tmp -> new SpinnerItem(tmp, msiPlesseyParity.getKeyByValue(tmp))).collect(Collectors.toList());

            ArrayAdapter<SpinnerItem> adapter = new ArrayAdapter<SpinnerItem>(context,
                    android.R.layout.simple_spinner_item, spinnerItemList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }
        // The stored value is preselected, so the spinner shows the scanner's current setting.
        if (spinner.getAdapter() != null && value.currentValue != null) {
            // Every adapter here holds SpinnerItem objects, which makes the cast safe to rely on;
            // with distinct codes at most one index matches, and the loop does not stop early, so
            // a later match would override an earlier one.
            for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
                if (value.currentValue.equals(((SpinnerItem) spinner.getAdapter().getItem(i)).getValue())) {
                    spinner.setSelection(i);
                }
            }
        }
        // The listener captures value and nameView from this call, so each row writes only its own
        // config key.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Spinner reports its initial selection once after layout; this flag swallows that
            // first callback so building the row does not write to the scanner.
            boolean can = false;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!can) {
                    can = true;
                    return;
                }

                // SpinnerItem.toString returns its label, so spinnerItem is the label text, and
                // the code is found below by comparing labels, not by reading getValue.
                String spinnerItem = parent.getItemAtPosition(position).toString();
                // The name row shows the chosen label; showResult puts the original name back only
                // if the write fails.
                nameView.setText(spinnerItem);

                // Key is the item's config id (sysbologyValue), value is the chosen option's code;
                // each branch adds at most one entry.
                Map<Short, Short> config = new HashMap<>();

                if (value.parentType.equals(SymbologyType.UPCA) || value.parentType.equals(SymbologyType.UPCE0) || value.parentType.equals(SymbologyType.UPCE1)) {
                    //handle change event
                    if (spinnerItem.equals("不传输前导码")) {
                        config.put(value.sysbologyValue, (short) 0x00);
                    }
                    if (spinnerItem.equals("只传输系统字符")) {
                        config.put(value.sysbologyValue, (short) 0x01);
                    }
                    if (spinnerItem.equals("传输国家码+系统字符")) {
                        config.put(value.sysbologyValue, (short) 0x02);
                    }
                }

                // Example: on a CODE39 row, picking the second label gives config {sysbologyValue
                // → 0x01}, the same code that label was given when the list was built.
                if (value.parentType.equals(SymbologyType.CODE39) || value.parentType.equals(SymbologyType.INDUSTRIAL25) || value.parentType.equals(SymbologyType.MATRIX25) || value.parentType.equals(SymbologyType.IATA25)) {
                    //handle change event
                    if (spinnerItem.equals("不传输校验位且不校验")) {
                        config.put(value.sysbologyValue, (short) 0x00);
                    }
                    if (spinnerItem.equals("传输校验位且不校验")) {
                        config.put(value.sysbologyValue, (short) 0x01);
                    }
                    if (spinnerItem.equals("不传输校验位且校验")) {
                        config.put(value.sysbologyValue, (short) 0x02);
                    }
                    if (spinnerItem.equals("传输校验位且校验")) {
                        config.put(value.sysbologyValue, (short) 0x03);
                    }
                }

                //handle change event
                if (value.parentType.equals(SymbologyType.CODE11)) {
                    if (spinnerItem.equals("CODE11_CHECK_NOT_TRANSMIT_NOT")) {
                        config.put(value.sysbologyValue, (short) 0x00);
                    }
                    if (spinnerItem.equals("CODE11_CHECK_NOT_TRANSMIT")) {
                        config.put(value.sysbologyValue, (short) 0x01);
                    }
                    if (spinnerItem.equals("CODE11_PARITY12_TRANSMIT_NOT")) {
                        config.put(value.sysbologyValue, (short) 0x02);
                    }
                    if (spinnerItem.equals("CODE11_PARITY12_TRANSMIT")) {
                        config.put(value.sysbologyValue, (short) 0x03);
                    }
                    if (spinnerItem.equals("CODE11_PARITY1_TRANSMIT_NOT")) {
                        config.put(value.sysbologyValue, (short) 0x04);
                    }
                    if (spinnerItem.equals("CODE11_PARITY1_TRANSMIT")) {
                        config.put(value.sysbologyValue, (short) 0x05);
                    }
                    if (spinnerItem.equals("CODE11_PARITY2_TRANSMIT_NOT")) {
                        config.put(value.sysbologyValue, (short) 0x06);
                    }
                    if (spinnerItem.equals("CODE11_PARITY2_TRANSMIT")) {
                        config.put(value.sysbologyValue, (short) 0x07);
                    }
                }

                // ITF and MSI_PLESSEY recover the code by a reverse lookup of the label in a fresh
                // parity object, matching how their lists were built.
                if (value.parentType.equals(SymbologyType.ITF)) {
                    config.put(value.sysbologyValue, new ITFParity().getKeyByValue(spinnerItem));
                }
                
                // These labels must equal the strings CompositeUPCItem supplied for the list; a
                // label matching none of them adds no entry.
                if (value.parentType.equals(SymbologyType.COMPOSITE)) {
                    //handle change event
                    if (spinnerItem.equals("UPCEAN组合码只解一维部分")) {
                        config.put(value.sysbologyValue, (short) 0x00);
                    }
                    if (spinnerItem.equals("UPCEAN组合码尽量解二维部分")) {
                        config.put(value.sysbologyValue, (short) 0x01);
                    }
                    if (spinnerItem.equals("UPCEAN组合码必须带二维部分")) {
                        config.put(value.sysbologyValue, (short) 0x02);
                    }
                }

                if (value.parentType.equals(SymbologyType.MSI_PLESSEY) ) {
                   config.put(value.sysbologyValue, new MsiPlesseyParity().getKeyByValue(spinnerItem));
                }
                // If no label matched, the map is empty but is still passed to the service; the
                // returned flag alone drives the toast and title handling.
                boolean isSuccess = scannerService.setScannerConfigItem(config);
                showResult(isSuccess, nameView, value.sysbologyName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return view;
    }

    /**
     * Shows a short toast with the success or failure text; on success nameView keeps the selected
     * label set in the listener.
     */
    private void showResult(boolean result, TextView nameView, String originSysName) {
        String s = "更新配置失败";
        if (result) {
            s = "更新配置成功";
        }
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();

        //更新失败时恢复标题
        if (!result) {
            nameView.setText(originSysName);
        }
    }

    @Override
    public void toggle(boolean active) {
        // Any toggle, active or not, opens the drop-down; spinner is null until createNodeView has
        // run.
        spinner.performClick();
    }

    /**
     * Node payload describing one configurable scanner item and the state shown for it.
     */
    public static class SocialItem {
        public int icon;
        public String sysbologyName;
        /**
         * Code to preselect; null skips preselection and leaves the spinner's default.
         */
        public Short currentValue;
        /**
         * Config item key used in the map sent to the scanner; for ITF and MSI_PLESSEY it also
         * decides whether a list is shown.
         */
        public Short sysbologyValue;
        /**
         * Chooses which option list is built and how the listener turns a label back into a code.
         */
        public SymbologyType parentType;

        public SocialItem(int icon, String sysbologyName, SymbologyType parentType, Short sysbologyValue, Short currentValue) {
            this.icon = icon;
            this.sysbologyName = sysbologyName;
            this.sysbologyValue = sysbologyValue;
            this.parentType = parentType;
            this.currentValue = currentValue;
        }
    }

    /**
     * Pairs a display label with the code written to the scanner; the adapters display it through
     * toString.
     */
    public static class SpinnerItem {
        private String text; // 显示内容
        private Short value; // 实际对应的值

        public SpinnerItem(String text, Short value) {
            this.text = text;
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public Short getValue() {
            return value;
        }

        public void setValue(Short value) {
            this.value = value;
        }

        /**
         * Used by ArrayAdapter for the displayed text and by the listener to identify the choice.
         */
        @Override
        public String toString() {
            return text;
        }
    }
}
