/*
 * Base for symbology handlers that share one scanner service, fixed at construction. Subclasses
 * fill a tree node from a symbology item map in openSysbology. closeSyssbology removes child nodes
 * from the given parent through deleteChild and returns false.
 */
package com.hc.hckeyboardhelper.ui.e60config.sysbology;

import androidx.fragment.app.FragmentActivity;

import com.tms.scanner.service.ScannerService;
import com.unnamed.b.atv.model.TreeNode;

import java.util.List;
import java.util.Map;

public abstract   class SysbologyBase
{

   public final ScannerService scannerService;



   public SysbologyBase(ScannerService scannerService)
    {
       this.scannerService = scannerService;
    }


    public abstract  boolean  openSysbology(String longSymbologyName, Map<Short,Short> symbologyItem,FragmentActivity activity,TreeNode mParent) ;
    public boolean  closeSyssbology(TreeNode mParent)
    {
        List<TreeNode> children = mParent.getChildren();
        for(int i=0;i <children.size();i++)
        {
            mParent.deleteChild(children.get(i));
        }
       return false;

    }


}
