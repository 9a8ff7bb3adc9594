/*
 * Concrete symbology handler that keeps the inherited scanner service and child-removing close
 * step, but its open step does nothing and returns false.
 */
package com.hc.hckeyboardhelper.ui.e60config.sysbology;

import androidx.fragment.app.FragmentActivity;

import com.tms.scanner.service.ScannerService;
import com.unnamed.b.atv.model.TreeNode;

import java.util.Map;

public class ChildSysbology   extends SysbologyBase
{
    public ChildSysbology(ScannerService scannerService)
    {

        super(scannerService);
    }

    @Override
    public boolean openSysbology(String longSymbologyName, Map<Short, Short> symbologyItem, FragmentActivity activity, TreeNode mParent)
    {

        return false;
    }
}
