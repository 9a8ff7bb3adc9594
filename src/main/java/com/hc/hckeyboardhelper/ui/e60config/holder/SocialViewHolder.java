/*
 * Builds the row view for one node in a tree of barcode scanner settings, and turns each flip of
 * the row's switch into a write to the scanner configuration through ScannerService.
 * createNodeView fills the row from a SocialItem and attaches a listener. The listener picks a
 * config key from the item's parentType and symbologyName. Plain rows write 1 or 0 under that key.
 * Mode and mirror rows instead read the stored value, set or clear bit 0 or bit 1 of it, and write
 * it back, directly or through four bit helpers. Every write ends in showResult, which shows a
 * toast and unchecks the switch when the write fails.
 */
package com.hc.hckeyboardhelper.ui.e60config.holder;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.github.johnkil.print.PrintView;
import com.hc.hckeyboardhelper.R;
import com.obtetec.scanner.service.config.AztecSubType;
import com.obtetec.scanner.service.config.CodabarSubType;
import com.obtetec.scanner.service.config.Code11SubType;
import com.obtetec.scanner.service.config.Code128SubType;
import com.obtetec.scanner.service.config.Code39SubType;
import com.obtetec.scanner.service.config.Code93SubType;
import com.obtetec.scanner.service.config.Datalogic25SubType;
import com.obtetec.scanner.service.config.DmSubType;
import com.obtetec.scanner.service.config.DotCodeSubType;
import com.obtetec.scanner.service.config.Ean13SubType;
import com.obtetec.scanner.service.config.Ean8SubType;
import com.obtetec.scanner.service.config.GMSubType;
import com.obtetec.scanner.service.config.GS1DatabarSubType;
import com.obtetec.scanner.service.config.HanXinSubType;
import com.obtetec.scanner.service.config.IATA25SubType;
import com.obtetec.scanner.service.config.ITFSubType;
import com.obtetec.scanner.service.config.Industrial25SubType;
import com.obtetec.scanner.service.config.Matrix25SubType;
import com.obtetec.scanner.service.config.MaxiCodeSubType;
import com.obtetec.scanner.service.config.MicroPDF417SubType;
import com.obtetec.scanner.service.config.PDF417SubType;
import com.obtetec.scanner.service.config.PlesseySubType;
import com.obtetec.scanner.service.config.QRSubType;
import com.obtetec.scanner.service.config.UpcaSubType;
import com.obtetec.scanner.service.config.Upce0SubType;
import com.obtetec.scanner.service.config.Upce1SubType;
import com.tms.scanner.service.ScannerService;
import com.tms.scanner.service.config.SymbologyType;
import com.unnamed.b.atv.model.TreeNode;

import java.util.HashMap;
import java.util.Map;

/**
 * Node view holder for the tree library; each node carries a SocialItem, and this holder owns the
 * scanner service that all switch changes are written to.
 */
public class SocialViewHolder extends TreeNode.BaseNodeViewHolder<SocialViewHolder.SocialItem> {
    /**
     * Shared by the switch listener and the bit helpers. It is used both to read the current
     * config map and to send single-entry updates.
     */
    private ScannerService scannerService;
    /**
     * The context is passed to the tree library's base holder, which exposes it as the context
     * field used for inflation, resources and toasts.
     */
    public SocialViewHolder(Context context, ScannerService scannerService) {
        super(context);
        this.scannerService=scannerService;
    }

    /**
     * Called by the tree library to build the row for a node. The row shows the icon, the label
     * and the switch, and the switch is bound to value. The listener captures value and aSwitch,
     * so each row writes only its own setting.
     */
    @Override
    public View createNodeView(final TreeNode node,final SocialItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and not attached, so the root's layout params from the XML are
        // not applied here; the returned view is handed back to the tree for placement.
        final View view = inflater.inflate(R.layout.layout_social_node, null, false);
        PrintView iconView = view.findViewById(R.id.icon);
        // value.icon is a string resource id, not a drawable: its text is given to the PrintView
        // as icon text.
        iconView.setIconText(context.getResources().getString(value.icon));
        TextView connectionsLabel = view.findViewById(R.id.sysbology_name);
        connectionsLabel.setText(value.nickName);
        final Switch aSwitch = view.findViewById(R.id.sysbology_switch);
        // The initial state is set before the listener exists, so showing the stored state does
        // not trigger a config write.
        aSwitch.setChecked(value.symbologySwitch);
        // Every user toggle runs this listener. A setChecked call from showResult also runs it,
        // whenever it changes the state.
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Resolves one config key from value.parentType and value.symbologyName, then either
            // does a bit update and returns early, or falls through to the final 1/0 write. The
            // blocks are separate if statements, not else-if, so every condition is evaluated in
            // turn.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sentinel key. If no block below assigns a key, -1 is the key written by the
                // final 1/0 write.
                Short type=(short)-1;
                // Receives exactly one entry, the key and its new value, before being sent to
                // setScannerConfigItem.
                Map<Short, Short> configItem=new HashMap<>();
                // Each symbology block follows the same rule. The "Enable" row uses the
                // symbology's own code as the key. Any other name is looked up by title in that
                // symbology's sub-type class. For example, an EAN13 row named "Enable" that is
                // switched on writes {EAN13 code: 1}.
                if (value.parentType.equals(SymbologyType.EAN13)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.EAN13.getCode().shortValue();
                    }
                    else {
                        // The row's symbologyName must be a title the sub-type lookup knows,
                        // because its result is unboxed directly with shortValue.
                        type=Ean13SubType.getCodeByTitle(value.symbologyName).shortValue();
                    }
                }
                // Same pattern as EAN13, with Datalogic25SubType supplying sub-option keys.
                if (value.parentType.equals(SymbologyType.DATALOGIC25)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.DATALOGIC25.getCode().shortValue();
                    }
                    else {
                        type=Datalogic25SubType.getCodeByTitle(value.symbologyName).shortValue();
                    }
                }
                if (value.parentType.equals(SymbologyType.EAN8)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.EAN8.getCode().shortValue();
                    }
                    else {
                        type=Ean8SubType.getCodeByTitle(value.symbologyName).shortValue();
                    }
                }
                if (value.parentType.equals(SymbologyType.UPCA)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.UPCA.getCode().shortValue();
                    }
                    else {
                        type=UpcaSubType.getCodeByTitle(value.symbologyName).shortValue();
                    }
                }
                if (value.parentType.equals(SymbologyType.UPCE0)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.UPCE0.getCode().shortValue();
                    }
                    else {
                        type=Upce0SubType.getCodeByTitle(value.symbologyName).shortValue();
                    }
                }
                // Code93SubType supplies the sub-option keys for the non-"Enable" rows of this
                // symbology.
                if (value.parentType.equals(SymbologyType.CODE93)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.CODE93.getCode().shortValue();
                    }
                    else {
                        type= Code93SubType.getCodeByTitle(value.symbologyName).shortValue();
                    }
                }
                if (value.parentType.equals(SymbologyType.UPCE1)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.UPCE1.getCode().shortValue();
                    }
                    else {
                        type=Upce1SubType.getCodeByTitle(value.symbologyName).shortValue();
                    }
                }
                // Code128 rows follow the same "Enable"-or-title rule.
                if (value.parentType.equals(SymbologyType.CODE128)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.CODE128.getCode().shortValue();
                    }
                    else {
                        type=Code128SubType.getCodeByTitle(value.symbologyName).shortValue();
                    }
                }
                if (value.parentType.equals(SymbologyType.CODE39)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.CODE39.getCode().shortValue();
                    }
                    else {
                        type=Code39SubType.getCodeByTitle(value.symbologyName).shortValue();
                    }
                }
                if (value.parentType.equals(SymbologyType.CODABAR)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.CODABAR.getCode().shortValue();
                    }
                    else {
                        type=CodabarSubType.getCodeByTitle(value.symbologyName).shortValue();
                    }
                }
                if (value.parentType.equals(SymbologyType.ITF)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.ITF.getCode().shortValue();
                    }
                    else {
                        type=ITFSubType.getCodeByTitle(value.symbologyName).shortValue();
                    }
                }
                if (value.parentType.equals(SymbologyType.INDUSTRIAL25)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.INDUSTRIAL25.getCode().shortValue();
                    }
                    else {
                        type=Industrial25SubType.getCodeByTitle(value.symbologyName).shortValue();
                    }
                }
                if (value.parentType.equals(SymbologyType.MATRIX25)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.MATRIX25.getCode().shortValue();
                    }
                    else {
                        type= Matrix25SubType.getCodeByTitle(value.symbologyName).shortValue();
                    }
                }
                if (value.parentType.equals(SymbologyType.IATA25)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.IATA25.getCode().shortValue();
                    }
                    else {
                        type=IATA25SubType.getCodeByTitle(value.symbologyName).shortValue();
                    }
                }
                if (value.parentType.equals(SymbologyType.CODE11)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.CODE11.getCode().shortValue();
                    }
                    else {
                        type=Code11SubType.getCodeByTitle(value.symbologyName).shortValue();
                    }
                }
                // Only the "Enable" row is mapped here. Any other MSI_PLESSEY row name keeps the
                // -1 key.
                if (value.parentType.equals(SymbologyType.MSI_PLESSEY)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.MSI_PLESSEY.getCode().shortValue();
                    }
                }
                // The three GS1 DataBar types below all resolve their sub-option titles through
                // the same GS1DatabarSubType lookup. Sub-options sharing a title therefore map to
                // the same key whichever of the three is the parent.
                if (value.parentType.equals(SymbologyType.GS1_DATABAR_14)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.GS1_DATABAR_14.getCode().shortValue();
                    }
                    else {
                        type=GS1DatabarSubType.getCodeByTitle(value.symbologyName).shortValue();
                    }
                }
                if (value.parentType.equals(SymbologyType.GS1_DATABAR_LIMITED)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.GS1_DATABAR_LIMITED.getCode().shortValue();
                    }
                    else {
                        type=GS1DatabarSubType.getCodeByTitle(value.symbologyName).shortValue();
                    }
                }
                if (value.parentType.equals(SymbologyType.GS1_DATABAR_EXPANDED)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.GS1_DATABAR_EXPANDED.getCode().shortValue();
                    }
                    else {
                        type=GS1DatabarSubType.getCodeByTitle(value.symbologyName).shortValue();
                    }
                }
                // As with MSI_PLESSEY, only "Enable" is mapped for GS1128. Other names keep the -1
                // key.
                if (value.parentType.equals(SymbologyType.GS1128)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.GS1128.getCode().shortValue();
                    }
                }
                if (value.parentType.equals(SymbologyType.PLESSEY)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.PLESSEY.getCode().shortValue();
                    }
                    else {
                        type=PlesseySubType.getCodeByTitle(value.symbologyName).shortValue();
                    }
                }
                // COMPOSITE maps only its "Enable" row.
                if (value.parentType.equals(SymbologyType.COMPOSITE)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.COMPOSITE.getCode().shortValue();
                    }
                }
                // The two 1D mode rows share one stored value under the ONED_INVERSEMODE code:
                // ONED_MODE owns bit 0 and ONED_INVERSEMODE owns bit 1. Each flip reads the
                // current value, changes only its own bit and writes the whole value back, so the
                // other row's bit is kept. Any other row name under this parent falls through to
                // the final write with the -1 key.
                if (value.parentType.equals(SymbologyType.ONED_INVERSEMODE)){
                    if (value.symbologyName.equals("ONED_MODE")){
                        if (isChecked){
                            // The full current config map is fetched on every flip. If it has no
                            // entry for the key, unboxing result throws NullPointerException.
                            Map<Short, Short> scannerConfigItems = scannerService.getScannerConfigItems();
                            Short result = scannerConfigItems.get(SymbologyType.ONED_INVERSEMODE.getCode().shortValue());
                            // A fresh map replaces configItem so the write carries only this key.
                            configItem=new HashMap<>();
                            // Turning this on sets bit 0. For example, 0 | 1 = 1 and 2 | 1 = 3.
                            int i = result.shortValue() | 0x01;
                            configItem.put(SymbologyType.ONED_INVERSEMODE.getCode().shortValue(), (short) i);
                            boolean isSet = scannerService.setScannerConfigItem(configItem);
                            showResult(isSet,aSwitch);
                        }else {
                            Map<Short, Short> scannerConfigItems = scannerService.getScannerConfigItems();
                            Short result = scannerConfigItems.get(SymbologyType.ONED_INVERSEMODE.getCode().shortValue());
                            configItem=new HashMap<>();
                            // Masking with 2 clears bit 0 and keeps bit 1; it also drops any
                            // higher bits. For example, 3 & 2 = 2 and 1 & 2 = 0.
                            int i = result.shortValue() & 2;
                            configItem.put(SymbologyType.ONED_INVERSEMODE.getCode().shortValue(), (short) i);
                            boolean isSet = scannerService.setScannerConfigItem(configItem);
                            showResult(isSet,aSwitch);
                        }
                        // Returning here skips the generic 1/0 write, which would otherwise
                        // overwrite the bit-combined value.
                        return;
                    }else if (value.symbologyName.equals("ONED_INVERSEMODE")){
                        if (isChecked){
                            Map<Short, Short> scannerConfigItems = scannerService.getScannerConfigItems();
                            Short result = scannerConfigItems.get(SymbologyType.ONED_INVERSEMODE.getCode().shortValue());
                            configItem=new HashMap<>();
                            // Turning this on sets bit 1. For example, 0 | 2 = 2 and 1 | 2 = 3.
                            int i = result.shortValue() | 0x02;
                            configItem.put(SymbologyType.ONED_INVERSEMODE.getCode().shortValue(), (short) i);
                            boolean isSet = scannerService.setScannerConfigItem(configItem);
                            showResult(isSet,aSwitch);
                        }else {
                            Map<Short, Short> scannerConfigItems = scannerService.getScannerConfigItems();
                            Short result = scannerConfigItems.get(SymbologyType.ONED_INVERSEMODE.getCode().shortValue());
                            configItem=new HashMap<>();
                            // Masking with 1 clears bit 1 and keeps bit 0. For example, 3 & 1 = 1
                            // and 2 & 1 = 0.
                            int i = 1 & result.shortValue();
                            configItem.put(SymbologyType.ONED_INVERSEMODE.getCode().shortValue(), (short) i);
                            boolean isSet = scannerService.setScannerConfigItem(configItem);
                            showResult(isSet,aSwitch);
                        }
                        // The bit update has already been written, so this return also skips the
                        // generic write.
                        return;
                    }
                }
                // QR has four bit rows. QR_INVERSEMODE and QR_NORMALMODE both act on the key of
                // QR_NORMALMODE, on bits 1 and 0 respectively, so they share one stored value.
                // QR_NO_MIRROR and QR_MIRROR each act on their own key.
                if (value.parentType.equals(SymbologyType.QR)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.QR.getCode().shortValue();
                    }
                    else {
                        if (value.symbologyName.equals("QR_INVERSEMODE")){
                            if (isChecked){
                                // Passes the QR_NORMALMODE key, not QR_INVERSEMODE. Turning this
                                // on from a stored 1 writes 3.
                                bitTwoFlagEnable(QRSubType.QR_NORMALMODE.getCode().shortValue(),aSwitch);
                            }else {
                                bitTwoFlagDisEnable(QRSubType.QR_NORMALMODE.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }else if (value.symbologyName.equals("QR_NORMALMODE")){
                            if (isChecked){
                                bitOneFlagEnanble(QRSubType.QR_NORMALMODE.getCode().shortValue(),aSwitch);
                            }else {
                                bitOneFlagDisEnable(QRSubType.QR_NORMALMODE.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }else if (value.symbologyName.equals("QR_NO_MIRROR")){
                            if (isChecked){
                                // Bit 0 of the QR_NO_MIRROR key; QR_MIRROR below uses bit 1 of its
                                // own key.
                                bitOneFlagEnanble(QRSubType.QR_NO_MIRROR.getCode().shortValue(),aSwitch);
                            }else {
                                bitOneFlagDisEnable(QRSubType.QR_NO_MIRROR.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }else if (value.symbologyName.equals("QR_MIRROR")){
                            if (isChecked){
                                bitTwoFlagEnable(QRSubType.QR_MIRROR.getCode().shortValue(),aSwitch);
                            }else {
                                bitTwoFlagDisEnable(QRSubType.QR_MIRROR.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }
                        else {
                            // Any other QR row is looked up by title and gets the plain 1/0 write.
                            type=QRSubType.getCodeByTitle(value.symbologyName).shortValue();
                        }
                    }
                }
                // PDF417 has no title-lookup fallback. Row names other than "Enable" and the two
                // modes keep the -1 key and reach the generic write.
                if (value.parentType.equals(SymbologyType.PDF417)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.PDF417.getCode().shortValue();
                    }
                    else {
                        if (value.symbologyName.equals("PDF417_INVERSEMODE")){
                            if (isChecked){
                                // Each PDF417 mode row uses its own key: inverse sets bit 1 of the
                                // PDF417_INVERSEMODE value, and normal sets bit 0 of the
                                // PDF417_NORMALMODE value.
                                bitTwoFlagEnable(PDF417SubType.PDF417_INVERSEMODE.getCode().shortValue(),aSwitch);
                            }
                            else {
                                bitTwoFlagDisEnable(PDF417SubType.PDF417_INVERSEMODE.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }else if (value.symbologyName.equals("PDF417_NORMALMODE")){
                            if (isChecked){
                                bitOneFlagEnanble(PDF417SubType.PDF417_NORMALMODE.getCode().shortValue(),aSwitch);
                            }
                            else {
                                bitOneFlagDisEnable(PDF417SubType.PDF417_NORMALMODE.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }
                    }
                }
                // DOTCODE has the same shape as PDF417: two mode rows on separate keys and no
                // title-lookup fallback.
                if (value.parentType.equals(SymbologyType.DOTCODE)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.DOTCODE.getCode().shortValue();
                    }
                    else {
                        if (value.symbologyName.equals("DOTCODE_INVERSEMODE")){
                            if (isChecked){
                                bitTwoFlagEnable(DotCodeSubType.DOTCODE_INVERSEMODE.getCode().shortValue(),aSwitch);
                            }else {
                                bitTwoFlagDisEnable(DotCodeSubType.DOTCODE_INVERSEMODE.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }else if (value.symbologyName.equals("DOTCODE_NORMALMODE")){
                            if (isChecked){
                                bitOneFlagEnanble(DotCodeSubType.DOTCODE_NORMALMODE.getCode().shortValue(),aSwitch);
                            }else {
                                bitOneFlagDisEnable(DotCodeSubType.DOTCODE_NORMALMODE.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }
                    }
                }
                // GM has four bit rows, each on the key named by its own sub-type constant. The
                // normal and no-mirror rows use bit 0, and the inverse and mirror rows use bit 1.
                if (value.parentType.equals(SymbologyType.GM)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.GM.getCode().shortValue();
                    }
                    else {
                        if (value.symbologyName.equals("GM_INVERSEMODE")){
                            if (isChecked){
                                bitTwoFlagEnable(GMSubType.GM_INVERSEMODE.getCode().shortValue(),aSwitch);
                            }else {
                                bitTwoFlagDisEnable(GMSubType.GM_INVERSEMODE.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }else if (value.symbologyName.equals("GM_NORMALMODE")){
                            if (isChecked){
                                bitOneFlagEnanble(GMSubType.GM_NORMALMODE.getCode().shortValue(),aSwitch);
                            }else {
                                bitOneFlagDisEnable(GMSubType.GM_NORMALMODE.getCode().shortValue(),aSwitch);
                            }
                            return;
                        } else if (value.symbologyName.equals("GM_NO_MIRROR")){
                            if (isChecked){
                                bitOneFlagEnanble(GMSubType.GM_NO_MIRROR.getCode().shortValue(),aSwitch);
                            }else {
                                bitOneFlagDisEnable(GMSubType.GM_NO_MIRROR.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }
                        else if (value.symbologyName.equals("GM_MIRROR")){
                            if (isChecked){
                                bitTwoFlagEnable(GMSubType.GM_MIRROR.getCode().shortValue(),aSwitch);
                            }else {
                                bitTwoFlagDisEnable(GMSubType.GM_MIRROR.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }
                        else {
                            // Remaining GM rows go through the title lookup and the plain 1/0
                            // write.
                            type=GMSubType.getCodeByTitle(value.symbologyName).shortValue();
                        }
                    }
                }
                // Micro PDF417 has normal mode on bit 0 and inverse mode on bit 1, each under its
                // own key. Other sub-options are found by title.
                if (value.parentType.equals(SymbologyType.MICRO_PDF417)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.MICRO_PDF417.getCode().shortValue();
                    }
                    else {
                        if (value.symbologyName.equals("MICRO_PDF417_NORMALMODE")){
                            if (isChecked){
                                bitOneFlagEnanble(MicroPDF417SubType.MICRO_PDF417_NORMALMODE.getCode().shortValue(),aSwitch);
                            }
                            else {
                                bitOneFlagDisEnable(MicroPDF417SubType.MICRO_PDF417_NORMALMODE.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }else if (value.symbologyName.equals("MICRO_PDF417_INVERSEMODE")){
                            if (isChecked){
                                bitTwoFlagEnable(MicroPDF417SubType.MICRO_PDF417_INVERSEMODE.getCode().shortValue(),aSwitch);
                            }
                            else {
                                bitTwoFlagDisEnable(MicroPDF417SubType.MICRO_PDF417_INVERSEMODE.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }
                        else {
                            type=MicroPDF417SubType.getCodeByTitle(value.symbologyName).shortValue();
                        }
                    }
                }
                // DM has four bit rows, each on its own key. No-mirror and normal use bit 0, and
                // mirror and inverse use bit 1. For example, switching DM_MIRROR on when its
                // stored value is 1 writes 3.
                if (value.parentType.equals(SymbologyType.DM)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.DM.getCode().shortValue();
                    }
                    else {
                        if (value.symbologyName.equals("DM_NO_MIRROR")){
                            if (isChecked){
                                bitOneFlagEnanble(DmSubType.DM_NO_MIRROR.getCode().shortValue(),aSwitch);
                            }else {
                                bitOneFlagDisEnable(DmSubType.DM_NO_MIRROR.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }else if (value.symbologyName.equals("DM_MIRROR")){
                            if (isChecked){
                                bitTwoFlagEnable(DmSubType.DM_MIRROR.getCode().shortValue(),aSwitch);
                            }else {
                                bitTwoFlagDisEnable(DmSubType.DM_MIRROR.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }else if (value.symbologyName.equals("DM_NORMALMODE")){
                            if (isChecked){
                                bitOneFlagEnanble(DmSubType.DM_NORMALMODE.getCode().shortValue(),aSwitch);
                            }else {
                                bitOneFlagDisEnable(DmSubType.DM_NORMALMODE.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }else if (value.symbologyName.equals("DM_INVERSEMODE")){
                            if (isChecked){
                                bitTwoFlagEnable(DmSubType.DM_INVERSEMODE.getCode().shortValue(),aSwitch);
                            }else {
                                bitTwoFlagDisEnable(DmSubType.DM_INVERSEMODE.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }
                        else {
                            type=DmSubType.getCodeByTitle(value.symbologyName).shortValue();
                        }
                    }
                }
                // Aztec, MaxiCode and HanXin below share one layout. NORMALMODE uses bit 0 and
                // INVERSEMODE uses bit 1 of their own keys, and other rows are looked up by title.
                if (value.parentType.equals(SymbologyType.AZTEC)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.AZTEC.getCode().shortValue();
                    }
                    else {
                        if (value.symbologyName.equals("AZTEC_NORMALMODE")){
                            if (isChecked){
                                bitOneFlagEnanble(AztecSubType.AZTEC_NORMALMODE.getCode().shortValue(),aSwitch);
                            }else {
                                bitOneFlagDisEnable(AztecSubType.AZTEC_NORMALMODE.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }else if (value.symbologyName.equals("AZTEC_INVERSEMODE")){
                            if (isChecked){
                                bitTwoFlagEnable(AztecSubType.AZTEC_INVERSEMODE.getCode().shortValue(),aSwitch);
                            }else {
                                bitTwoFlagDisEnable(AztecSubType.AZTEC_INVERSEMODE.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }
                        else {
                            type= AztecSubType.getCodeByTitle(value.symbologyName).shortValue();
                        }
                    }
                }
                // Same mode-bit and title-lookup layout as Aztec.
                if (value.parentType.equals(SymbologyType.MAXICODE)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.MAXICODE.getCode().shortValue();
                    }
                    else {
                        if (value.symbologyName.equals("MAXICODE_NORMALMODE")){
                            if (isChecked){
                                bitOneFlagEnanble(MaxiCodeSubType.MAXICODE_NORMALMODE.getCode().shortValue(),aSwitch);
                            }else {
                                bitOneFlagDisEnable(MaxiCodeSubType.MAXICODE_NORMALMODE.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }else if (value.symbologyName.equals("MAXICODE_INVERSEMODE")){
                            if (isChecked){
                                bitTwoFlagEnable(MaxiCodeSubType.MAXICODE_INVERSEMODE.getCode().shortValue(),aSwitch);
                            }else {
                                bitTwoFlagDisEnable(MaxiCodeSubType.MAXICODE_INVERSEMODE.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }
                        else {
                            type= MaxiCodeSubType.getCodeByTitle(value.symbologyName).shortValue();
                        }
                    }
                }
                // Same layout again; HanXinSubType supplies both the mode keys and the title
                // lookup.
                if (value.parentType.equals(SymbologyType.HANXIN)){
                    if (value.symbologyName.equals("Enable")){
                        type=SymbologyType.HANXIN.getCode().shortValue();
                    }
                    else {
                        if (value.symbologyName.equals("HANXIN_NORMALMODE")){
                            if (isChecked){
                                bitOneFlagEnanble(HanXinSubType.HANXIN_NORMALMODE.getCode().shortValue(),aSwitch);
                            }else {
                                bitOneFlagDisEnable(HanXinSubType.HANXIN_NORMALMODE.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }else if (value.symbologyName.equals("HANXIN_INVERSEMODE")){
                            if (isChecked){
                                bitTwoFlagEnable(HanXinSubType.HANXIN_INVERSEMODE.getCode().shortValue(),aSwitch);
                            }else {
                                bitTwoFlagDisEnable(HanXinSubType.HANXIN_INVERSEMODE.getCode().shortValue(),aSwitch);
                            }
                            return;
                        }
                        else {
                            type= HanXinSubType.getCodeByTitle(value.symbologyName).shortValue();
                        }
                    }
                }
                // Generic write for rows that did not return early: 1 when on, 0 when off, under
                // the resolved key. For example, turning a CODE39 title row off writes {its
                // sub-type code: 0}.
                if (isChecked){
                    configItem.put(type,(short)1);
                    // The service's boolean result is the only failure signal used; showResult
                    // reacts to it.
                    boolean result = scannerService.setScannerConfigItem(configItem);
                    showResult(result,aSwitch);
                }
                else {
                    configItem.put(type,(short)0);
                    boolean result = scannerService.setScannerConfigItem(configItem);
                    showResult(result,aSwitch);
                }
            }
        });
        // The listener is already attached, so the tree receives a fully wired row.
        return view;
    }

    /**
     * Reports a write to the user with a short toast, chosen by result: one message for success
     * and one for failure. It is the single point every write path ends in.
     */
    private void showResult(boolean result,Switch aSwitch){
        String msg="";
        if (result){
            msg="更新配置成功";
        }else {
            msg="更新配置失败";
        }
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
        // A failed write leaves the switch off. If the switch was on, setChecked(false) changes
        // its state and fires the listener again with isChecked false, which sends the disable
        // write for this row. If it was already off, the state does not change and nothing fires.
        if (!result){
            aSwitch.setChecked(false);
        }
    }

    // Sets bit 0 of the stored config value
    private void bitOneFlagEnanble(short type,Switch aSwitch){
        // Read-modify-write on one key. The whole config map is read each time, so the value
        // written is based on the state at this moment.
        Map<Short, Short> scannerConfigItems = scannerService.getScannerConfigItems();
        Short result = scannerConfigItems.get(type);
        Map<Short, Short> value = new HashMap<>();
        // Bits above bit 1 are kept. For example, 4 | 1 = 5.
        int i = result.shortValue() | 1;
        value.put(type, (short) i);
        // Only the single changed key is sent.
        boolean isSet = scannerService.setScannerConfigItem(value);
        showResult(isSet,aSwitch);
    }

    // Clears bit 0, keeping only bit 1 of the stored config value
    private void bitOneFlagDisEnable(short type,Switch aSwitch) {
        Map<Short, Short> scannerConfigItems = scannerService.getScannerConfigItems();
        // A missing entry for type makes the unboxing below throw NullPointerException.
        Short result = scannerConfigItems.get(type);
        Map<Short, Short> value = new HashMap<>();
        // Masking with 2 also drops every bit above bit 1. For example, 7 & 2 = 2 and 5 & 2 = 0.
        int i = result.shortValue() & 2;
        value.put(type, (short) i);
        boolean isSet = scannerService.setScannerConfigItem(value);
        showResult(isSet,aSwitch);
    }
    // Sets bit 1 of the stored config value
    private void bitTwoFlagEnable(short type,Switch aSwitch){
        Map<Short, Short> scannerConfigItems = scannerService.getScannerConfigItems();
        Short result = scannerConfigItems.get(type);
        Map<Short, Short> value = new HashMap<>();
        // For example, a stored 1 gives 1 | 2 = 3, and a stored 5 gives 7.
        int i = result.shortValue() | 2;
        value.put(type, (short) i);
        // The computed value and, after the write, the one sent entry are logged at error level
        // under the tag "TAG".
        Log.e("TAG", "bitTwoFlagEnable: "+i );
        boolean isSet = scannerService.setScannerConfigItem(value);
        // The map holds exactly one entry, so this loop logs one line.
        for (Map.Entry<Short, Short> entry : value.entrySet()) {
            Log.e("TAG", "bitTwoFlagEnable:  Key: " + entry.getKey() + ", Value: " + entry.getValue());
        }
        showResult(isSet,aSwitch);
    }

    // Clears bit 1, keeping only bit 0 of the stored config value
    private void bitTwoFlagDisEnable(short type,Switch aSwitch){
        Map<Short, Short> scannerConfigItems = scannerService.getScannerConfigItems();
        // As in the other helpers, a missing entry makes unboxing throw NullPointerException.
        Short result = scannerConfigItems.get(type);
        Map<Short, Short> value = new HashMap<>();
        // Masking with 1 also drops every higher bit. For example, 3 & 1 = 1 and 6 & 1 = 0.
        int i = result.shortValue() & 1;
        value.put(type, (short) i);
        boolean isSet = scannerService.setScannerConfigItem(value);
        showResult(isSet,aSwitch);
    }

    /**
     * Expanding or collapsing the node leaves this row unchanged.
     */
    @Override
    public void toggle(boolean active) {
    }
    /**
     * Data for one row. The listener needs parentType and symbologyName to resolve the config key,
     * nickName is only shown, and symbologySwitch is only the initial switch state. Flipping the
     * switch does not update it.
     */
    public static class SocialItem{
        /**
         * Decides the branch: "Enable", one of the mode or mirror names checked above, or a title
         * known to the parent's sub-type lookup.
         */
        public String symbologyName;
        /**
         * Display label only; the listener never reads it.
         */
        public String nickName;
        /**
         * String resource id whose text the PrintView renders as its icon.
         */
        public int icon;

        /**
         * Selects which symbology block in the listener handles the row; it is compared with
         * equals against each SymbologyType constant.
         */
        public SymbologyType parentType;
        /**
         * Checked state shown when the row is built. It is set before the listener is attached, so
         * it triggers no write.
         */
        public boolean symbologySwitch;

        /**
         * The second argument is stored as symbologyName, which is the value the listener matches
         * against row names and titles.
         */
        public SocialItem(int icon, String sysbologyName, String nickName,SymbologyType parentType,boolean symbologySwitch) {
            this.icon = icon;
            this.symbologyName=sysbologyName;
            this.nickName=nickName;
            this.symbologySwitch=symbologySwitch;
            this.parentType=parentType;
        }
    }
}
