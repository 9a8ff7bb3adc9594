/*
 * Builds, when a symbology's node is opened, the child rows of a scanner-settings tree, taking
 * each row's starting value from a map of configuration codes to current values. openSysbology
 * compares the title with each SymbologyType title in turn. For every match except the
 * one-dimensional inverse-mode entry, it adds an enable row keyed by the symbology's own code. It
 * then adds rows for entries of that symbology's subtype enum, in declaration order. Each row
 * pairs an item with a fresh switch, text or spinner view holder built from the activity and the
 * constructor's scannerService.
 */
package com.hc.hckeyboardhelper.ui.e60config.sysbology;

import androidx.fragment.app.FragmentActivity;

import com.hc.hckeyboardhelper.R;
import com.hc.hckeyboardhelper.ui.e60config.holder.SocialViewHolder;
import com.hc.hckeyboardhelper.ui.e60config.holder.SocialViewSpinnerHolder;
import com.hc.hckeyboardhelper.ui.e60config.holder.SocialViewTextHolder;
import com.obtetec.scanner.service.config.AztecSubType;
import com.obtetec.scanner.service.config.COMPOSITESubType;
import com.obtetec.scanner.service.config.CodabarSubType;
import com.obtetec.scanner.service.config.Code11SubType;
import com.obtetec.scanner.service.config.Code128SubType;
import com.obtetec.scanner.service.config.Code39SubType;
import com.obtetec.scanner.service.config.Code93SubType;
import com.obtetec.scanner.service.config.CompositeUPCItem;
import com.obtetec.scanner.service.config.Datalogic25SubType;
import com.obtetec.scanner.service.config.DmSubType;
import com.obtetec.scanner.service.config.DotCodeSubType;
import com.obtetec.scanner.service.config.Ean13SubType;
import com.obtetec.scanner.service.config.Ean8SubType;
import com.obtetec.scanner.service.config.GMSubType;
import com.obtetec.scanner.service.config.GS1128SubType;
import com.obtetec.scanner.service.config.GS1DatabarSubType;
import com.obtetec.scanner.service.config.HanXinSubType;
import com.obtetec.scanner.service.config.IATA25SubType;
import com.obtetec.scanner.service.config.ITFParity;
import com.obtetec.scanner.service.config.ITFSubType;
import com.obtetec.scanner.service.config.Industrial25SubType;
import com.obtetec.scanner.service.config.Matrix25SubType;
import com.obtetec.scanner.service.config.MaxiCodeSubType;
import com.obtetec.scanner.service.config.MicroPDF417SubType;
import com.obtetec.scanner.service.config.MsiPlesseyParity;
import com.obtetec.scanner.service.config.MsiPlesseySubType;
import com.obtetec.scanner.service.config.PDF417SubType;
import com.obtetec.scanner.service.config.PlesseySubType;
import com.obtetec.scanner.service.config.QRSubType;
import com.obtetec.scanner.service.config.UpcaSubType;
import com.obtetec.scanner.service.config.Upce0SubType;
import com.obtetec.scanner.service.config.Upce1SubType;
import com.tms.scanner.service.ScannerService;
import com.tms.scanner.service.config.SymbologyType;
import com.unnamed.b.atv.model.TreeNode;

import java.util.Arrays;
import java.util.Map;

/**
 * Declares no fields of its own. Everything a call needs comes in as arguments, and only the
 * service given to the constructor is reused, handed to every view holder this class creates.
 */
public class ParentSysbology extends SysbologyBase {
    /**
     * The same service instance goes into every SocialViewHolder, SocialViewTextHolder and
     * SocialViewSpinnerHolder built below. All rows of all trees made by one builder therefore
     * receive one service.
     */
    public ParentSysbology(ScannerService scannerService) {
        super(scannerService);
    }

    /**
     * Returns true on both exits, so the result never tells the caller whether a title matched.
     * The title must not be null because equals is called on it in every block, and configItem and
     * parentNode must not be null either. The blocks are separate if statements rather than an
     * else-if chain, so every later title comparison still runs after the matching block. A title
     * that matches none adds no rows. A code missing from configItem reads as null, which switch
     * rows treat as off.
     */
    @Override
    public boolean openSysbology(String title, Map<Short, Short> configItem, FragmentActivity activity, TreeNode parentNode) {
        // If openSysbology is called again for a node that already has rows, this check keeps a
        // second full set from being appended. It runs before any title test, so it skips such a
        // node whatever its title. The existing rows keep the values read when they were first
        // built, not the current contents of configItem.
        if (parentNode.getChildren().size() > 0) {
            return true;
        }
        /*EAN-13*/
        if (title.equals(SymbologyType.EAN13.getTitle())) {
            // The map is keyed by Short, so the code is narrowed with shortValue() and autoboxed
            // to Short. A key of another boxed type, such as Integer, never equals a Short key,
            // and get would return null even for a code that is present. Narrowing keeps only the
            // low 16 bits, so two codes that differ only above bit 15 would read the same entry.
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            // The enable flag counts any non-zero value as on: 1 and 3 both show the switch on, 0
            // shows it off, and a missing entry is off. The null check must come first, because
            // comparing a null Short with 0 unboxes it and throws NullPointerException.
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            // The enable row uses the fixed title "Enable" and a fixed Chinese nickname instead of
            // enum text. It carries SymbologyType.EAN13 to tie the row to this symbology.
            // setViewHolder returns a TreeNode, which lets the node be built and given its holder
            // in one expression.
            TreeNode parentTreeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                    "Enable", "允许识读", SymbologyType.EAN13,
                    parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            // Added before the subtype loop so the enable row is always the first child. Moving
            // this call after the loop would change the child order.
            parentNode.addChildren(parentTreeNode);
            // values() lists constants in declaration order, so reordering the Ean13SubType
            // constants reorders these rows. Every EAN-13 subtype becomes a plain switch here,
            // with no text or spinner case.
            Arrays.stream(Ean13SubType.values()).forEach(item -> {
                // Each subtype reads the entry for its own code, not the symbology's code, so the
                // enable row and the subtype rows come from different map entries.
                Short configValue = configItem.get(item.getCode().shortValue());
                // Unlike the enable row, a subtype switch is on only for exactly 1: a stored 1
                // shows on, while 0, 2 or a missing entry show off. The comparison unboxes the
                // Short to an int, so it compares values, not references.
                boolean isOpen = configValue != null && configValue == 1;
                TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item.getNickName(), SymbologyType.EAN13,
                        isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                parentNode.addChildren(treeNode);
            });

        }
        /*Datalogic25*/
        if (title.equals(SymbologyType.DATALOGIC25.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            // The Datalogic25 enable row is built exactly as for EAN-13, so it is present even
            // when no other Datalogic25 constant produces a row.
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.DATALOGIC25,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(Datalogic25SubType.values()).forEach(item -> {
                Short configValue = configItem.get(item.getCode().shortValue());
                // Only the minimum- and maximum-length entries of Datalogic25SubType get rows;
                // every other constant of that enum is passed over without a node. The titles are
                // matched as exact strings, so a changed title on either constant drops its row
                // with no error.
                if (item.getTitle().equals("DATALOGIC25_MINLEN") || (item.getTitle().equals("DATALOGIC25_MAXLEN"))) {
                    // Length rows use the text holder and receive the raw Short rather than a
                    // boolean, so the value is null when the map has no entry for that code. The
                    // text item carries the title, nickname and symbology type, but not the
                    // subtype's code.
                    TreeNode treeNode = new TreeNode(new SocialViewTextHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(), SymbologyType.DATALOGIC25,
                            configValue)).setViewHolder(new SocialViewTextHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                }
            });

        }
        /*EAN-8*/
        if (title.equals(SymbologyType.EAN8.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.EAN8,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            // The EAN-8 block mirrors EAN-13: one enable row, then every Ean8SubType constant as a
            // switch that is on only for a stored 1.
            Arrays.stream(Ean8SubType.values()).forEach(item -> {
                Short configValue = configItem.get(item.getCode().shortValue());
                boolean isOpen = configValue != null && configValue == 1;
                TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item.getNickName(), SymbologyType.EAN8,
                        isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                parentNode.addChildren(treeNode);
            });
        }
        /*UPCA*/
        if (title.equals(SymbologyType.UPCA.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.UPCA,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            // UPC-A mixes two row kinds. The system-character setting becomes a spinner, and every
            // other UpcaSubType constant becomes a switch.
            Arrays.stream(UpcaSubType.values()).forEach(item -> {
                Short configValue = configItem.get(item.getCode().shortValue());
                if (item.getTitle().equals("UPCA_SYS_CHARACTER")) {
                    // The label starts empty and is replaced only for 0x00, 0x01 or 0x02. A
                    // missing entry or any other number, such as 3, leaves the empty string as the
                    // spinner's label.
                    String spinnerTitle = "";
                    if (configValue != null && configValue == 0x00) {
                        spinnerTitle = "不传输前导码";
                    } else if (configValue != null && configValue == 0x01) {
                        spinnerTitle = "只传输系统字符";
                    } else if (configValue != null && configValue == 0x02) {
                        spinnerTitle = "传输国家码+系统字符";
                    }
                    // Spinner items carry the item's own code, narrowed to short, next to the raw
                    // value, whereas switch and text items carry only the symbology type.
                    // configValue is passed unchanged, so it may be null.
                    TreeNode treeNode = new TreeNode(new SocialViewSpinnerHolder.SocialItem(R.string.ic_wb_sunny, spinnerTitle,
                            SymbologyType.UPCA, item.getCode().shortValue(), configValue)).setViewHolder(new SocialViewSpinnerHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                } else {
                    // Every UPC-A constant other than the system-character one is a plain switch:
                    // a stored 1 means on, anything else means off.
                    boolean isOpen = configValue != null && configValue == 1;
                    TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(), SymbologyType.UPCA,
                            isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                }
            });
        }
        /*UPCE0*/
        if (title.equals(SymbologyType.UPCE0.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.UPCE0,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(Upce0SubType.values()).forEach(item -> {
                Short configValue = configItem.get(item.getCode().shortValue());
                // UPC-E0 follows the UPC-A pattern with its own enum. The spinner branch is chosen
                // by the exact title string, and the three labels are the same as for UPC-A.
                if (item.getTitle().equals("UPCE0_SYS_CHARACTER")) {
                    String spinnerTitle = "";
                    if (configValue != null && configValue == 0x00) {
                        spinnerTitle = "不传输前导码";
                    } else if (configValue != null && configValue == 0x01) {
                        spinnerTitle = "只传输系统字符";
                    } else if (configValue != null && configValue == 0x02) {
                        spinnerTitle = "传输国家码+系统字符";
                    }
                    // The code and raw value come from the UPC-E0 constant itself, so the UPC-A,
                    // UPC-E0 and UPC-E1 spinners read their own map entries even though they share
                    // labels.
                    TreeNode treeNode = new TreeNode(new SocialViewSpinnerHolder.SocialItem(R.string.ic_wb_sunny, spinnerTitle,
                            SymbologyType.UPCE0, item.getCode().shortValue(), configValue)).setViewHolder(new SocialViewSpinnerHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                } else {
                    boolean isOpen = configValue != null && configValue == 1;
                    TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(),
                            SymbologyType.UPCE0,
                            isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                }
            });

        }
        /*UPCE1*/
        if (title.equals(SymbologyType.UPCE1.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.UPCE1,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(Upce1SubType.values()).forEach(item -> {
                Short configValue = configItem.get(item.getCode().shortValue());
                // Same three-way label mapping as UPC-E0 and UPC-A. Values outside 0 to 2, or a
                // missing entry, leave the label empty.
                if (item.getTitle().equals("UPCE1_SYS_CHARACTER")) {
                    String spinnerTitle = "";
                    if (configValue != null && configValue == 0x00) {
                        spinnerTitle = "不传输前导码";
                    } else if (configValue != null && configValue == 0x01) {
                        spinnerTitle = "只传输系统字符";
                    } else if (configValue != null && configValue == 0x02) {
                        spinnerTitle = "传输国家码+系统字符";
                    }
                    TreeNode treeNode = new TreeNode(new SocialViewSpinnerHolder.SocialItem(R.string.ic_wb_sunny, spinnerTitle,
                            SymbologyType.UPCE1, item.getCode().shortValue(), configValue)).setViewHolder(new SocialViewSpinnerHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                } else {
                    boolean isOpen = configValue != null && configValue == 1;
                    TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(),
                            SymbologyType.UPCE1,
                            isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                }
            });
        }
    /*CODE128*/
        if (title.equals(SymbologyType.CODE128.getTitle())) {
            // For Code 128 the enable row is the only switch; the loop below makes all the other
            // rows text fields.
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.CODE128,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            // Every Code128SubType constant becomes a text row holding the raw value, with no
            // switch or spinner case, so any constant added to that enum appears here as a text
            // row.
            Arrays.stream(Code128SubType.values()).forEach(item -> {
                Short configValue = configItem.get(item.getCode().shortValue());
                TreeNode treeNode = new TreeNode(new SocialViewTextHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(), SymbologyType.CODE128,
                        configValue)).setViewHolder(new SocialViewTextHolder(activity, scannerService));
                parentNode.addChildren(treeNode);
            });
        }
    /*CODE39*/
        if (title.equals(SymbologyType.CODE39.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.CODE39,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(Code39SubType.values()).forEach(item -> {
                Short configValue = configItem.get(item.getCode().shortValue());
                // Code 39 has three row kinds, tested in this order: the two length entries as
                // text rows, the parity entry as a spinner, and every other constant as a switch.
                // A title matching neither string falls through to the switch branch.
                if (item.getTitle().equals("CODE39_MINLEN") || (item.getTitle().equals("CODE39_MAXLEN"))) {
                    TreeNode treeNode = new TreeNode(new SocialViewTextHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item.getNickName(), SymbologyType.CODE39,
                            configValue)).setViewHolder(new SocialViewTextHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                } else if (item.getTitle().equals("CODE39_PARITY")) {
                    // Four parity values are recognised: 0x00 through 0x03 each map to a fixed
                    // Chinese label. A missing entry or a value such as 4 leaves the label empty.
                    String spinnerTitle = "";
                    if (configValue != null && configValue == 0x00) {
                        spinnerTitle = "不传输校验位且不校验";
                    } else if (configValue != null && configValue == 0x01) {
                        spinnerTitle = "传输校验位且不校验";
                    } else if (configValue != null && configValue == 0x02) {
                        spinnerTitle = "不传输校验位且校验";
                    } else if (configValue != null && configValue == 0x03) {
                        spinnerTitle = "传输校验位且校验";
                    }
                    TreeNode treeNode = new TreeNode(new SocialViewSpinnerHolder.SocialItem(R.string.ic_wb_sunny, spinnerTitle,
                            SymbologyType.CODE39, item.getCode().shortValue(), configValue)).setViewHolder(new SocialViewSpinnerHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                } else {
                    // Any Code 39 setting that is neither a length nor the parity is on only when
                    // its stored value is exactly 1.
                    boolean isOpen = configValue != null && configValue == 1;
                    TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(),
                            SymbologyType.CODE39, isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                }
            });
        }
    /*CODE93*/
        if (title.equals(SymbologyType.CODE93.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.CODE93,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            // Like Code 128, every Code93SubType constant is a text row fed the raw value, which
            // may be null.
            Arrays.stream(Code93SubType.values()).forEach(item -> {
                Short configValue = configItem.get(item.getCode().shortValue());
                TreeNode treeNode = new TreeNode(new SocialViewTextHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(), SymbologyType.CODE93,
                        configValue)).setViewHolder(new SocialViewTextHolder(activity, scannerService));
                parentNode.addChildren(treeNode);
            });
        }
    /*CODABAR*/
        if (title.equals(SymbologyType.CODABAR.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.CODABAR,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(CodabarSubType.values()).forEach(item -> {
                Short configValue = configItem.get(item.getCode().shortValue());
                // Codabar has text rows for the two length entries and switches for everything
                // else, with no spinner branch.
                if (item.getTitle().equals("CODABAR_MINLEN") || (item.getTitle().equals("CODABAR_MAXLEN"))) {
                    TreeNode treeNode = new TreeNode(new SocialViewTextHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item.getNickName(), SymbologyType.CODABAR,
                            configValue)).setViewHolder(new SocialViewTextHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                } else {
                    boolean isOpen = configValue != null && configValue == 1;
                    TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(), SymbologyType.CODABAR,
                            isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                }
            });
        }
        /*ITF*/
        if (title.equals(SymbologyType.ITF.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.ITF,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(ITFSubType.values()).forEach(item -> {
                Short configValue = configItem.get(item.getCode().shortValue());
                if (item.getTitle().equals("ITF_MINLEN") || (item.getTitle().equals("ITF_MAXLEN"))) {
                    TreeNode treeNode = new TreeNode(new SocialViewTextHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item.getNickName(), SymbologyType.ITF,
                            configValue)).setViewHolder(new SocialViewTextHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                } else if (item.getTitle().equals(ITFSubType.ITF_PARITY.getTitle())) {
                    ITFParity itfParity = new ITFParity();
                    // The label comes from ITFParity.getValueByKey on the raw value, using a fresh
                    // ITFParity built for this item. A null value is passed straight in, so that
                    // lookup decides what a missing entry shows.
                    String spinnerTitle = itfParity.getValueByKey(configValue);
                    TreeNode treeNode = new TreeNode(new SocialViewSpinnerHolder.SocialItem(R.string.ic_wb_sunny, spinnerTitle,
                            SymbologyType.ITF, item.getCode().shortValue(), configValue)).setViewHolder(new SocialViewSpinnerHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                } else {
                    boolean isOpen = configValue != null && configValue == 1;
                    TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(), SymbologyType.ITF,
                            isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                }
            });

        }
        /*INDUSTRIAL25*/
        if (title.equals(SymbologyType.INDUSTRIAL25.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.INDUSTRIAL25,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(Industrial25SubType.values()).forEach(item -> {
                Short configValue = configItem.get(item.getCode().shortValue());
                if (item.getTitle().equals("INDUSTRIAL25_MINLEN") || (item.getTitle().equals("INDUSTRIAL25_MAXLEN"))) {
                    TreeNode treeNode = new TreeNode(new SocialViewTextHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item.getNickName(), SymbologyType.INDUSTRIAL25,
                            configValue)).setViewHolder(new SocialViewTextHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                } else if (item.getTitle().equals("INDUSTRIAL25_PARITY")) {
                    String spinnerTitle = "";
                    if (configValue != null && configValue == 0x00) {
                        spinnerTitle = "不传输校验位且不校验";
                    } else if (configValue != null && configValue == 0x01) {
                        spinnerTitle = "传输校验位且不校验";
                    } else if (configValue != null && configValue == 0x02) {
                        spinnerTitle = "不传输校验位且校验";
                    } else if (configValue != null && configValue == 0x03) {
                        spinnerTitle = "传输校验位且校验";
                    }
                    TreeNode treeNode = new TreeNode(new SocialViewSpinnerHolder.SocialItem(R.string.ic_wb_sunny, spinnerTitle,
                            SymbologyType.INDUSTRIAL25, item.getCode().shortValue(), configValue)).setViewHolder(new SocialViewSpinnerHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                } else {
                    boolean isOpen = configValue != null && configValue == 1;
                    TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(),
                            SymbologyType.INDUSTRIAL25,
                            isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                }

            });
        }
        /*MATRIX25*/
        if (title.equals(SymbologyType.MATRIX25.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.MATRIX25,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(Matrix25SubType.values()).forEach(item -> {
                Short configValue = configItem.get(item.getCode().shortValue());
                if (item.getTitle().equals("MATRIX25_MINLEN") || (item.getTitle().equals("MATRIX25_MAXLEN"))) {
                    TreeNode treeNode = new TreeNode(new SocialViewTextHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item.getNickName(), SymbologyType.MATRIX25,
                            configValue)).setViewHolder(new SocialViewTextHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                } else if (item.getTitle().equals("MATRIX25_PARITY")) {
                    String spinnerTitle = "";
                    if (configValue != null && configValue == 0x00) {
                        spinnerTitle = "不传输校验位且不校验";
                    } else if (configValue != null && configValue == 0x01) {
                        spinnerTitle = "传输校验位且不校验";
                    } else if (configValue != null && configValue == 0x02) {
                        spinnerTitle = "不传输校验位且校验";
                    } else if (configValue != null && configValue == 0x03) {
                        spinnerTitle = "传输校验位且校验";
                    }
                    TreeNode treeNode = new TreeNode(new SocialViewSpinnerHolder.SocialItem(R.string.ic_wb_sunny, spinnerTitle,
                            SymbologyType.MATRIX25, item.getCode().shortValue(), configValue)).setViewHolder(new SocialViewSpinnerHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                } else {
                    boolean isOpen = configValue != null && configValue == 1;
                    TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(),
                            SymbologyType.MATRIX25,
                            isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                }

            });
        }
        /*IATA25*/
        if (title.equals(SymbologyType.IATA25.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.IATA25,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(IATA25SubType.values()).forEach(item -> {
                Short configValue = configItem.get(item.getCode().shortValue());
                if (item.getTitle().equals("IATA25_MINLEN") || (item.getTitle().equals("IATA25_MAXLEN"))) {
                    TreeNode treeNode = new TreeNode(new SocialViewTextHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item.getNickName(), SymbologyType.IATA25,
                            configValue)).setViewHolder(new SocialViewTextHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                } else if (item.getTitle().equals("IATA25_PARITY")) {
                    String spinnerTitle = "";
                    if (configValue != null && configValue == 0x00) {
                        spinnerTitle = "不传输校验位且不校验";
                    } else if (configValue != null && configValue == 0x01) {
                        spinnerTitle = "传输校验位且不校验";
                    } else if (configValue != null && configValue == 0x02) {
                        spinnerTitle = "不传输校验位且校验";
                    } else if (configValue != null && configValue == 0x03) {
                        spinnerTitle = "传输校验位且校验";
                    }
                    TreeNode treeNode = new TreeNode(new SocialViewSpinnerHolder.SocialItem(R.string.ic_wb_sunny, spinnerTitle,
                            SymbologyType.IATA25, item.getCode().shortValue(), configValue)).setViewHolder(new SocialViewSpinnerHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);

                } else {
                    boolean isOpen = configValue != null && configValue == 1;
                    TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(),
                            SymbologyType.IATA25, isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                }
            });

        }
        /*CODE11*/
        if (title.equals(SymbologyType.CODE11.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.CODE11,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(Code11SubType.values()).forEach(item -> {
                Short configValue = configItem.get(item.getCode().shortValue());
                if (item.getTitle().equals("CODE11_MINLEN") || (item.getTitle().equals("CODE11_MAXLEN"))) {
                    TreeNode treeNode = new TreeNode(new SocialViewTextHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item.getNickName(), SymbologyType.CODE11,
                            configValue)).setViewHolder(new SocialViewTextHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                } else if (item.getTitle().equals("CODE11_PARITY")) {
                    // Code 11 names eight parity cases: 0x00 to 0x06 each pick a label, and the
                    // final else takes everything else. A stored 7, a larger or negative number
                    // and a missing entry all show the last label. In the other hand-written
                    // spinners, an unknown value leaves the label empty instead.
                    String spinnerTitle = "";
                    if (configValue != null && configValue == 0x00) {
                        // The Code 11 labels are constant-style identifiers rather than the
                        // Chinese text used by the other parity spinners.
                        spinnerTitle = "CODE11_CHECK_NOT_TRANSMIT_NOT";
                    } else if (configValue != null && configValue == 0x01) {
                        spinnerTitle = "CODE11_CHECK_NOT_TRANSMIT";
                    } else if (configValue != null && configValue == 0x02) {
                        spinnerTitle = "CODE11_PARITY12_TRANSMIT_NOT";
                    } else if (configValue != null && configValue == 0x03) {
                        spinnerTitle = "CODE11_PARITY12_TRANSMIT";
                    } else if (configValue != null && configValue == 0x04) {
                        spinnerTitle = "CODE11_PARITY1_TRANSMIT_NOT";
                    } else if (configValue != null && configValue == 0x05) {
                        spinnerTitle = "CODE11_PARITY1_TRANSMIT";
                    } else if (configValue != null && configValue == 0x06) {
                        spinnerTitle = "CODE11_PARITY2_TRANSMIT_NOT";
                    } else {
                        // Because this branch also covers null, a Code 11 parity row never ends up
                        // with an empty label.
                        spinnerTitle = "CODE11_PARITY2_TRANSMIT";
                    }
                    TreeNode treeNode = new TreeNode(new SocialViewSpinnerHolder.SocialItem(R.string.ic_wb_sunny, spinnerTitle,
                            SymbologyType.CODE11, item.getCode().shortValue(), configValue)).setViewHolder(new SocialViewSpinnerHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                } else {
                    boolean isOpen = configValue != null && configValue == 1;
                    TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(),
                            SymbologyType.CODE11, isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                }

            });

        }
        /*MSI_PLESSEY*/
        if (title.equals(SymbologyType.MSI_PLESSEY.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.MSI_PLESSEY,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(MsiPlesseySubType.values()).forEach(item -> {
                Short configValue = configItem.get(item.getCode().shortValue());
                if (item.getTitle().equals("MSI_PLESSEY_MINLEN") || (item.getTitle().equals("MSI_PLESSEY_MAXLEN"))) {
                    TreeNode treeNode = new TreeNode(new SocialViewTextHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item.getNickName(), SymbologyType.MSI_PLESSEY,
                            configValue)).setViewHolder(new SocialViewTextHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);

                } else if (item.getTitle().equals(MsiPlesseySubType.MSI_PLESSEY_PARITY.getTitle())) {
                    MsiPlesseyParity msiPlesseyParity = new MsiPlesseyParity();
                    String spinnerTitle = msiPlesseyParity.getValueByKey(configValue);
                    TreeNode treeNode = new TreeNode(new SocialViewSpinnerHolder.SocialItem(R.string.ic_wb_sunny, spinnerTitle,
                            SymbologyType.MSI_PLESSEY, item.getCode().shortValue(), configValue)).setViewHolder(new SocialViewSpinnerHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);

                } else {
                    boolean isOpen = configValue != null && configValue == 1;
                    TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(),
                            SymbologyType.MSI_PLESSEY, isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                }
            });

        }

        /*GS1_DATABAR_14*/
        if (title.equals(SymbologyType.GS1_DATABAR_14.getTitle())) {
            // GS1 DataBar-14 gets only the enable row. No subtype enum is walked, so after this
            // call its node has exactly one child.
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.GS1_DATABAR_14,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
        }
        /*GS1_DATABAR_LIMITED*/
        if (title.equals(SymbologyType.GS1_DATABAR_LIMITED.getTitle())) {
            // GS1 DataBar Limited is likewise a single enable row with no subtype rows.
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.GS1_DATABAR_LIMITED,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
        }
        /*GS1_DATABAR_EXPANDED*/
        if (title.equals(SymbologyType.GS1_DATABAR_EXPANDED.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.GS1_DATABAR_EXPANDED,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            // GS1DatabarSubType is walked only under the Expanded title, which gets length text
            // rows and switches. DataBar-14 and Limited show none of these entries.
            Arrays.stream(GS1DatabarSubType.values()).forEach(item -> {
                Short configValue = configItem.get(item.getCode().shortValue());
                if (item.getTitle().equals("GS1_DATABAR_EXPANDED_MINLEN") || (item.getTitle().equals("GS1_DATABAR_EXPANDED_MAXLEN"))) {
                    TreeNode treeNode = new TreeNode(new SocialViewTextHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item.getNickName(), SymbologyType.GS1_DATABAR_EXPANDED,
                            configValue)).setViewHolder(new SocialViewTextHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                } else {
                    boolean isOpen = configValue != null && configValue == 1;
                    TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(),
                            SymbologyType.GS1_DATABAR_EXPANDED,
                            isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                }
            });
        }
        /*GS1128*/
        if (title.equals(SymbologyType.GS1128.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.GS1128,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(GS1128SubType.values()).forEach(item -> {
                Short configValue = configItem.get(item.getCode().shortValue());
                // GS1-128 follows the Codabar split: length entries as text rows and every other
                // constant as a switch.
                if (item.getTitle().equals("GS1128_MINLEN") || (item.getTitle().equals("GS1128_MAXLEN"))) {
                    TreeNode treeNode = new TreeNode(new SocialViewTextHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item.getNickName(), SymbologyType.GS1128,
                            configValue)).setViewHolder(new SocialViewTextHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                } else {

                    boolean isOpen = configValue != null && configValue == 1;
                    TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(), SymbologyType.GS1128,
                            isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                }
            });
        }
        /*PLESSEY*/
        if (title.equals(SymbologyType.PLESSEY.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.PLESSEY,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(PlesseySubType.values()).forEach(item -> {
                Short configValue = configItem.get(item.getCode().shortValue());
                // Plessey uses the same split: two length text rows, with everything else as a
                // switch that is on only for a stored 1.
                if (item.getTitle().equals("PLESSEY_MINLEN") || (item.getTitle().equals("PLESSEY_MAXLEN"))) {
                    TreeNode treeNode = new TreeNode(new SocialViewTextHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item.getNickName(), SymbologyType.PLESSEY,
                            configValue)).setViewHolder(new SocialViewTextHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                } else {
                    boolean isOpen = configValue != null && configValue == 1;
                    TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(),
                            SymbologyType.PLESSEY, isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                    parentNode.addChildren(treeNode);
                }
            });

        }
        /*QR*/
        if (title.equals(SymbologyType.QR.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.QR,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(QRSubType.values()).forEach(item -> {

                Short configValue = configItem.get(item.getCode().shortValue());
                // Starts from the general rule (on only for exactly 1), then four titles replace
                // it with a bit test on their own entry. For a stored 3, the general rule gives
                // off, but it turns on both a bit-0 row and a bit-1 row.
                boolean isOpen = configValue != null && configValue == 1;
                if (item.getTitle().equals("QR_INVERSEMODE")) {
                    // Bit 1 (mask 0x02) decides the inverse and mirror rows: 2 and 3 show on, 0
                    // and 1 show off. Each row tests its own item's entry, so items that share a
                    // code read the same value, one bit each.
                    isOpen = configValue != null && (configValue & 0x02) == 0x02;
                }
                if (item.getTitle().equals("QR_NORMALMODE")) {
                    // Bit 0 (mask 0x01) decides the normal and no-mirror rows: 1 and 3 show on, 0
                    // and 2 show off. With a shared stored 3, normal and inverse would both show
                    // on.
                    isOpen = configValue != null && (configValue & 0x01) == 0x01;
                }
                if (item.getTitle().equals("QR_MIRROR")) {
                    isOpen = configValue != null && (configValue & 0x02) == 0x02;
                }
                if (item.getTitle().equals("QR_NO_MIRROR")) {
                    isOpen = configValue != null && (configValue & 0x01) == 0x01;
                }
                TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(),
                        SymbologyType.QR, isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                // Each QR constant yields exactly one switch row, added in enum order after the
                // enable row.
                parentNode.addChildren(treeNode);
            });
        }

    /*PDF417*/
        if (title.equals(SymbologyType.PDF417.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.PDF417,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(PDF417SubType.values()).forEach(item -> {
                Short configValue = configItem.get(item.getCode().shortValue());
                // The two ignore entries are passed over and get no row. The test uses exact
                // titles, so every other constant reaches one of the switch branches below.
                if (!item.getTitle().equals("PDF417_H_IGNOR") && !item.getTitle().equals("PDF417_V_IGNOR")) {

                    if (item.getTitle().equals("PDF417_INVERSEMODE")) {
                        // The inverse row shifts instead of masking: it is on only when shifting
                        // right by one leaves exactly 1. Worked cases: 1>>1 is 0, off; 3>>1 is 1,
                        // on; 4>>1 is 2, off; 6>>1 is 3, off, although 6 has bit 1 set.
                        boolean isOpen = configValue != null && (configValue >> 1) == 1;
                        TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(),
                                SymbologyType.PDF417, isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                        parentNode.addChildren(treeNode);

                    } else {
                        // Every other PDF417 row tests bit 0 only, so stored 1 and 3 show on while
                        // 2 shows off. Unlike the exact-1 rule used elsewhere, a value such as 5
                        // also shows on.
                        boolean isOpen = configValue != null && (configValue & 0x01) == 0x01;
                        TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(),
                                SymbologyType.PDF417, isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                        parentNode.addChildren(treeNode);
                    }

                }
            });
        }

    /*MICRO_PDF417*/
        if (title.equals(SymbologyType.MICRO_PDF417.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.MICRO_PDF417,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(MicroPDF417SubType.values()).forEach(item -> {

                Short configValue = configItem.get(item.getCode().shortValue());
                // The general exact-1 rule comes first; then normal mode reads bit 0 and inverse
                // mode reads bit 1. This matches the PDF417 pair, except that inverse uses a mask
                // instead of a shift.
                boolean isOpen = configValue != null && configValue == 1;
                if (item.getTitle().equals("MICRO_PDF417_NORMALMODE")) {
                    isOpen = configValue != null && (configValue & 0x01) == 0x01;
                }
                if (item.getTitle().equals("MICRO_PDF417_INVERSEMODE")) {
                    isOpen = configValue != null && (configValue & 0x02) == 0x02;

                }
                TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(),
                        SymbologyType.MICRO_PDF417, isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                parentNode.addChildren(treeNode);
            });
        }
    /*dm*/
        if (title.equals(SymbologyType.DM.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.DM,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(DmSubType.values()).forEach(item -> {

                Short configValue = configItem.get(item.getCode().shortValue());
                // Data Matrix overrides four titles: mirror and inverse mode read bit 1, while
                // no-mirror and normal mode read bit 0. Every other constant is on only for
                // exactly 1.
                boolean isOpen = configValue != null && configValue == 1;
                if (item.getTitle().equals("DM_MIRROR")) {
                    isOpen = configValue != null && (configValue & 0x02) == 0x02;
                }
                if (item.getTitle().equals("DM_NO_MIRROR")) {
                    isOpen = configValue != null && (configValue & 0x01) == 0x01;

                }
                if (item.getTitle().equals("DM_INVERSEMODE")) {
                    isOpen = configValue != null && (configValue & 0x02) == 0x02;
                }
                if (item.getTitle().equals("DM_NORMALMODE")) {
                    isOpen = configValue != null && (configValue & 0x01) == 0x01;

                }
                TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(),
                        SymbologyType.DM, isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                parentNode.addChildren(treeNode);
            });
        }
    /*aztec*/
        if (title.equals(SymbologyType.AZTEC.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.AZTEC,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(AztecSubType.values()).forEach(item -> {

                Short configValue = configItem.get(item.getCode().shortValue());
                // Aztec overrides just the normal-mode and inverse-mode rows, with bit 0 and bit 1
                // respectively. Its remaining constants keep the exact-1 rule.
                boolean isOpen = configValue != null && configValue == 1;
                if (item.getTitle().equals("AZTEC_NORMALMODE")) {
                    isOpen = configValue != null && (configValue & 0x01) == 0x01;
                }
                if (item.getTitle().equals("AZTEC_INVERSEMODE")) {
                    isOpen = configValue != null && (configValue & 0x02) == 0x02;
                }
                TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item.getNickName(),
                        SymbologyType.AZTEC, isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                parentNode.addChildren(treeNode);
            });
        }
    /*maxicode*/
        if (title.equals(SymbologyType.MAXICODE.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.MAXICODE,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(MaxiCodeSubType.values()).forEach(item -> {

                Short configValue = configItem.get(item.getCode().shortValue());
                // MaxiCode repeats the Aztec pair: bit 0 for normal mode, bit 1 for inverse mode,
                // and exactly 1 for everything else.
                boolean isOpen = configValue != null && configValue == 1;
                if (item.getTitle().equals("MAXICODE_NORMALMODE")) {
                    isOpen = configValue != null && (configValue & 0x01) == 0x01;
                }
                if (item.getTitle().equals("MAXICODE_INVERSEMODE")) {
                    isOpen = configValue != null && (configValue & 0x02) == 0x02;
                }
                TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item.getNickName(),
                        SymbologyType.MAXICODE, isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                parentNode.addChildren(treeNode);
            });
        }
    /*hanxin*/
        if (title.equals(SymbologyType.HANXIN.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.HANXIN,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(HanXinSubType.values()).forEach(item -> {

                Short configValue = configItem.get(item.getCode().shortValue());
                // Han Xin uses the same two bit tests. A stored 2 shows inverse mode on and normal
                // mode off.
                boolean isOpen = configValue != null && configValue == 1;
                if (item.getTitle().equals("HANXIN_NORMALMODE")) {
                    isOpen = configValue != null && (configValue & 0x01) == 0x01;
                }
                if (item.getTitle().equals("HANXIN_INVERSEMODE")) {
                    isOpen = configValue != null && (configValue & 0x02) == 0x02;
                }
                TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item.getNickName(),
                        SymbologyType.HANXIN, isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                parentNode.addChildren(treeNode);
            });
        }
    /*dotcode*/
        if (title.equals(SymbologyType.DOTCODE.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.DOTCODE,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(DotCodeSubType.values()).forEach(item -> {

                Short configValue = configItem.get(item.getCode().shortValue());
                // DotCode uses the same two bit tests. A stored 1 shows normal mode on and inverse
                // mode off.
                boolean isOpen = configValue != null && configValue == 1;
                if (item.getTitle().equals("DOTCODE_NORMALMODE")) {
                    isOpen = configValue != null && (configValue & 0x01) == 0x01;
                }
                if (item.getTitle().equals("DOTCODE_INVERSEMODE")) {
                    isOpen = configValue != null && (configValue & 0x02) == 0x02;
                }
                TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item.getNickName(),
                        SymbologyType.DOTCODE, isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                parentNode.addChildren(treeNode);
            });
        }
    /*一维反色码*/
        if (title.equals(SymbologyType.ONED_INVERSEMODE.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && (parentconfigValue & 0x01) == 0x01;
            // Only bit 1 of the stored value drives the single row here: 2 and 3 show on, 0 and 1
            // show off, and a missing entry is off.
            boolean ivOpen = parentconfigValue != null && (parentconfigValue & 0x02) == 0x02;
            // This is the one block with no "Enable" row and no subtype loop. Its single row uses
            // a fixed title and Chinese nickname and carries ONED_INVERSEMODE as its symbology.
            TreeNode parentTreeNodeInv = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                    "ONED_INVERSEMODE", "允许识读一维反色码", SymbologyType.ONED_INVERSEMODE,
                    ivOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNodeInv);
        }
    /*composite*/
        if (title.equals(SymbologyType.COMPOSITE.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.COMPOSITE,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            // Every COMPOSITESubType constant becomes a spinner, never a switch or text row.
            Arrays.stream(COMPOSITESubType.values()).forEach(item -> {
                Short configValue = configItem.get(item.getCode().shortValue());
                CompositeUPCItem compositeUPCItem = new CompositeUPCItem();
                // The label comes from CompositeUPCItem.getValueByKey, called on a new
                // CompositeUPCItem for each constant. The raw value is passed in as is, null
                // included.
                String spinnerTitle = compositeUPCItem.getValueByKey(configValue);
                TreeNode treeNode = new TreeNode(new SocialViewSpinnerHolder.SocialItem(R.string.ic_wb_sunny, spinnerTitle,
                        SymbologyType.COMPOSITE, item.getCode().shortValue(), configValue)).setViewHolder(new SocialViewSpinnerHolder(activity, scannerService));
                parentNode.addChildren(treeNode);
            });
        }

    /*GM*/
        if (title.equals(SymbologyType.GM.getTitle())) {
            Short parentconfigValue = configItem.get(SymbologyType.getCodeByTitle(title).shortValue());
            boolean parentisOpen = parentconfigValue != null && parentconfigValue != 0;
            TreeNode parentTreeNode =
                    new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny,
                            "Enable", "允许识读", SymbologyType.GM,
                            parentisOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
            parentNode.addChildren(parentTreeNode);
            Arrays.stream(GMSubType.values()).forEach(item -> {

                Short configValue = configItem.get(item.getCode().shortValue());
                // GM uses the Data Matrix rule set: inverse mode and mirror test bit 1, normal
                // mode and no-mirror test bit 0, and other constants are on only for exactly 1. A
                // stored 2 shows inverse mode and mirror on, and normal mode and no-mirror off.
                boolean isOpen = configValue != null && configValue == 1;
                if (item.getTitle().equals("GM_INVERSEMODE")) {
                    isOpen = configValue != null && (configValue & 0x02) == 0x02;
                }
                if (item.getTitle().equals("GM_NORMALMODE")) {
                    isOpen = configValue != null && (configValue & 0x01) == 0x01;

                }
                if (item.getTitle().equals("GM_MIRROR")) {
                    isOpen = configValue != null && (configValue & 0x02) == 0x02;
                }
                if (item.getTitle().equals("GM_NO_MIRROR")) {
                    isOpen = configValue != null && (configValue & 0x01) == 0x01;
                }
                TreeNode treeNode = new TreeNode(new SocialViewHolder.SocialItem(R.string.ic_wb_sunny, item.getTitle(), item. getNickName(),
                        SymbologyType.GM, isOpen)).setViewHolder(new SocialViewHolder(activity, scannerService));
                parentNode.addChildren(treeNode);
            });
        }
        // Reached after every block has been checked, whether or not one matched, so the result is
        // true here as well.
        return true;
    }

}
