/*
 * Configures barcode symbologies on a ScannerService fixed at construction. It builds two trees,
 * one listing every 1D symbology and one listing every 2D symbology, and marks each entry open or
 * closed from a single snapshot of the scanner config map. Tapping an entry hands its title, that
 * map and the node to a ParentSysbology sharing the same service. Buttons and switches call the
 * service for bulk enable or disable, default restore, GS1 AI mode and ECI mode, and report each
 * outcome in a toast.
 */
package com.hc.hckeyboardhelper.ui.e60config;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import com.hc.hckeyboardhelper.R;
import com.hc.hckeyboardhelper.barcode2d.BarcodeUnis;
import com.hc.hckeyboardhelper.ui.e60config.holder.HeaderHolder;
import com.hc.hckeyboardhelper.ui.e60config.holder.IconTreeItemHolder;
import com.hc.hckeyboardhelper.ui.e60config.sysbology.ParentSysbology;
import com.hc.hckeyboardhelper.ui.e60config.sysbology.SysbologyBase;
import com.tms.scanner.service.ScannerService;
import com.tms.scanner.service.config.BarCodes1DSymbology;
import com.tms.scanner.service.config.BarCodes2DSymbology;
import com.tms.scanner.service.exception.ScannerException;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.Arrays;
import java.util.Map;

public class SysbologyTestFragement extends BaseFragment {
    TreeNode root;
    AndroidTreeView tView;
    private final ScannerService scannerService;
    private final SysbologyBase sysbologyBase;
    /** The fragment manager recreates the page with this constructor, on the UNIS engine's service. */
    public SysbologyTestFragement() {
        this(BarcodeUnis.getInstance().getScannerService());
    }

    public SysbologyTestFragement(ScannerService scannerService) {
        this.scannerService = scannerService;
        // Built once per fragment, so every tree node's click goes through the same instance and
        // service.
        sysbologyBase = new ParentSysbology(scannerService);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class has already inflated sysbology_test_fragment into its container and run
        // its hooks, so every findViewById below searches that page.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        root = TreeNode.root();
        // Read once each time the view is created; keys are symbology codes narrowed to short, and
        // every click listener below captures this same map instance.
        Map<Short, Short> configItems = scannerService.getScannerConfigItems();
        // One child node per enum constant, added in values() order.
        Arrays.stream(BarCodes1DSymbology.values()).forEach(item->{
            // Shown open or closed from the stored config, as in the 2D tree below.
            Short configValue  =  configItems.get(item.getCode().shortValue());
            // A missing key or a stored 0 gives closed; any other value, such as 1, gives open.
            boolean isOpen =  configValue !=null && configValue.shortValue() != 0;
            // Each node gets its own HeaderHolder bound to the shared service.
            TreeNode tnChild=new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_list, item.getTitle(),isOpen))
                    .setViewHolder(new HeaderHolder(getActivity(),scannerService,getActivity()));
            tnChild.setClickListener(new TreeNode.TreeNodeClickListener() {
                @Override
                public void onClick(TreeNode node, Object value) {
                   // Only forwards the title, config map, activity and tapped node; what opens is
                   // decided by SysbologyBase.
                   sysbologyBase.openSysbology(item.getTitle(),configItems,getActivity(), node);
                }
            });
            //子节点
            root.addChildren(tnChild);
        });
        LinearLayout llTree= view.findViewById(R.id.barcode1dsymbobal);
        // The tree view wraps the whole 1D root, and its view hierarchy is placed inside the
        // barcode1dsymbobal container.
        tView=new AndroidTreeView(getActivity(),root);
        llTree.addView(tView.getView().getRootView());

        // A separate root keeps the 2D list as its own tree in its own container.
        TreeNode barcode2dRoot = TreeNode.root();
        Arrays.stream(BarCodes2DSymbology.values()).forEach(item -> {
            Short configValue  =  configItems.get(item.getCode().shortValue());
            // Same rule as the 1D tree: absent or 0 means closed.
            boolean isOpen =  configValue !=null && configValue.shortValue() != 0;
            TreeNode tnChild=new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_list, item.getTitle(),isOpen))
                    .setViewHolder(new HeaderHolder(getActivity(),scannerService,getActivity()));
            tnChild.setClickListener(new TreeNode.TreeNodeClickListener() {
                @Override
                public void onClick(TreeNode node, Object value) {
                  sysbologyBase.openSysbology(item.getTitle(),configItems,getActivity(), node);

                    // Logs the tapped title, every config entry and the node path at error level
                    // under the tag TAG.
                    Log.e("TAG", "onClick: w我真的找了好久 getTitle"+item.getTitle());
                    Log.e("TAG", "onClick: w我真的找了好久"+String.valueOf(configItems.entrySet()));
                    for (Map.Entry<Short, Short> entry : configItems.entrySet()) {
                        Log.e("TAG", entry.getKey() + ", Value: " + entry.getValue());
                    }
                    Log.e("TAG", "onClick: w我真的找了好久 node.getPath()"+node.getPath());
                }
            });
            //子节点
            barcode2dRoot.addChildren(tnChild);
        });
        LinearLayout barcode2d = view.findViewById(R.id.barcode2dsymbobal);
        AndroidTreeView barcode2dTreeView = new AndroidTreeView(getActivity(), barcode2dRoot);
        barcode2d.addView(barcode2dTreeView.getView().getRootView());

        //恢复默认值设置
        Button defaultSymbology = view.findViewById(R.id.default_symbology);
        defaultSymbology.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The boolean picks the success or failure toast, and a ScannerException shows
                    // its own message instead. The trees are not rebuilt here, so their marks keep
                    // the state read when the view was created.
                    boolean result = scannerService.recoverDefaultSymbology();
                    Toast.makeText(getActivity(), result ?"恢复默认码值设置成功" :"恢复默认码值设置失败" , Toast.LENGTH_SHORT).show();
                } catch (ScannerException e) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });

        //GS1 AI模式设置
        Switch gs1Enable = view.findViewById(R.id.gsi_switch);
        // Read and applied before the listener is set, so setChecked here does not write the value
        // back to the scanner.
        boolean enable = scannerService.getGS1AIMode();
        gs1Enable.setChecked(enable);
        //选中状态变化
        gs1Enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle writes to the scanner at once and reports the returned flag.
                Boolean result = scannerService.setGS1AIMode(isChecked);
                Toast.makeText(getActivity(),result ?"设置GS1AI模式成功" : "设置GS1AI模式失败",Toast.LENGTH_SHORT).show();
            }
        });

        //ECI模式设置
        Switch eciEnable = view.findViewById(R.id.eci_switch);
        // If the read throws, the switch keeps its layout state and a toast shows the message; the
        // listener is still attached after this, so the initial setChecked never triggers
        // setECIMode.
        try {
            boolean result = scannerService.getECIMode();
            eciEnable.setChecked(result);
        } catch (ScannerException e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        eciEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Boolean result = scannerService.setECIMode(isChecked);
                Toast.makeText(getActivity(), result ? "设置ECI模式成功": "设置ECI模式失败", Toast.LENGTH_SHORT).show();
            }
        });

        //打开所有一维码类型
        Button open1DSymbology = view.findViewById(R.id.open_1d_switch);
        open1DSymbology.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Acts on the service as a whole, not on the tree, so the marks in the 1D tree
                    // do not change until the view is created again.
                    boolean result = scannerService.enableAll1DSymbology();
                    Toast.makeText(getActivity(), result? "打开所有一维码成功":"打开所有一维码失败", Toast.LENGTH_SHORT).show();
                } catch (ScannerException e) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        //关闭所有一维码类型
        Button close1DSymbology = view.findViewById(R.id.close_1d_switch);
        close1DSymbology.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    boolean result = scannerService.disableAll1DSymbology();
                    Toast.makeText(getActivity(), result? "关闭所有一维码成功":"关闭所有一维码失败", Toast.LENGTH_SHORT).show();
                } catch (ScannerException e) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        //打开所有二维码类型
        Button open2DSymbology = view.findViewById(R.id.open_2d_switch);
        open2DSymbology.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same pattern as the 1D buttons: the result flag selects the toast text, and
                    // an exception shows its message.
                    boolean result = scannerService.enableAll2DSymbology();
                    Toast.makeText(getActivity(), result?"打开所有二维码成功":"打开所有二维码失败", Toast.LENGTH_SHORT).show();
                } catch (ScannerException e) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        //关闭所有二维码
        Button close2DSymbology = view.findViewById(R.id.close_2d_switch);
        close2DSymbology.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                  boolean result =  scannerService.disableAll2DSymbology();
                  Toast.makeText(getActivity(), result?"关闭所有二维码成功":"关闭所有二维码失败", Toast.LENGTH_SHORT).show();
                } catch (ScannerException e) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        //打开所支持的码制
        Button openAllSymbology = view.findViewById(R.id.open_all_switch);
        openAllSymbology.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Covers every symbology the scanner supports, not only the 1D or 2D groups.
                    boolean result = scannerService.enableAllSymbology();
                    Toast.makeText(getActivity(), result ?"打开所有码制成功" : "打开所有码制失败", Toast.LENGTH_SHORT).show();
                } catch (ScannerException e) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        //关闭所支持的码制
        Button closeAllSymbology = view.findViewById(R.id.close_all_switch);
        closeAllSymbology.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    boolean result  = scannerService.disableAllSymbology();
                    Toast.makeText(getActivity(),result ? "关闭所有码制成功":"关闭所有码制失败",Toast.LENGTH_SHORT).show();
                } catch (ScannerException e) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Returns the base root view, with both trees and all listeners already attached.
        return view;
    }

    @Override
    protected int getSubId() {
        // Supplies the page layout that BaseFragment inflates into its container.
        return R.layout.sysbology_test_fragment;
    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond the default teardown; the listeners and trees go away with the view.
        super.onDestroy();

    }
}
