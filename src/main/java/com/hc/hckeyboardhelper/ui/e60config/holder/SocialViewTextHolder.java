/*
 * Draws one row of a tree-based scanner settings screen and writes a number typed into that row to
 * the scanner service. createNodeView builds the row from a SocialItem and attaches an
 * editor-action listener to its text field. When the user presses Next or Done, the listener
 * checks that the text is an integer in [0,255]. It then picks the sub-type code that matches the
 * item's parent symbology and setting name, and sends a one-entry map to
 * ScannerService.setScannerConfigItem. showResult reports the outcome, while the SocialItem's
 * sysbologyValue keeps the last value the service accepted, which the field falls back to whenever
 * input is rejected or the write fails.
 */
package com.hc.hckeyboardhelper.ui.e60config.holder;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.github.johnkil.print.PrintView;
import com.hc.hckeyboardhelper.R;
import com.obtetec.scanner.service.config.CodabarSubType;
import com.obtetec.scanner.service.config.Code11SubType;
import com.obtetec.scanner.service.config.Code128SubType;
import com.obtetec.scanner.service.config.Code39SubType;
import com.obtetec.scanner.service.config.Code93SubType;
import com.obtetec.scanner.service.config.Datalogic25SubType;
import com.obtetec.scanner.service.config.GS1128SubType;
import com.obtetec.scanner.service.config.GS1DatabarSubType;
import com.obtetec.scanner.service.config.IATA25SubType;
import com.obtetec.scanner.service.config.ITFSubType;
import com.obtetec.scanner.service.config.Industrial25SubType;
import com.obtetec.scanner.service.config.Matrix25SubType;
import com.obtetec.scanner.service.config.MsiPlesseySubType;
import com.obtetec.scanner.service.config.PlesseySubType;
import com.tms.scanner.service.ScannerService;
import com.tms.scanner.service.config.SymbologyType;
import com.unnamed.b.atv.model.TreeNode;

import java.util.HashMap;
import java.util.Map;

public class SocialViewTextHolder  extends TreeNode.BaseNodeViewHolder<SocialViewTextHolder.SocialItem> {
	

	/**
	 * Set once at construction and shared by every row this holder builds; each confirmed edit
	 * calls it.
	 */
	private ScannerService scannerService;
	
    public  SocialViewTextHolder(Context context,ScannerService scannerService) {
        super(context);
        this.scannerService=scannerService;
    }

    /**
     * The listener created here captures value, so a successful edit updates that same SocialItem
     * and later resets in this row use the updated number.
     */
    @Override
    public View createNodeView(TreeNode node, final SocialItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent and attachToRoot false leaves it to the tree view that
        // receives the returned view to place it.
        final View view = inflater.inflate(R.layout.layout_social_text_node, null, false);
        

        final PrintView iconView = view.findViewById(R.id.icon);
        // value.icon is a string resource id, and the string it resolves to is drawn as the icon
        // by PrintView; Resources.getString throws if the id does not exist.
        iconView.setIconText(context.getResources().getString(value.icon));

        final TextView connectionsLabel = view.findViewById(R.id.sysbology_name);
        connectionsLabel.setText(value.nickName);
        
        final EditText  editText=(EditText ) view.findViewById(R.id.sysbology_edit);
        // A null stored value is shown as "0", and every reset in the listener uses the same
        // fallback.
        editText.setText(value.sysbologyValue!=null?value.sysbologyValue.toString():"0");
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				
				
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					// Only the Next and Done keyboard actions start a write; any other action id
					// goes to the final return without touching the scanner.
					if (actionId==EditorInfo.IME_ACTION_NEXT  || actionId==EditorInfo.IME_ACTION_DONE ) {
		             // Key is the sub-type code and value is the new setting; the branches below
		             // add at most one entry.
		             Map<Short,Short> configItem=new HashMap<Short,Short>();
                	// Empty text is rejected with the range toast and the field is restored to the
                	// stored value instead of being parsed.
                	if(v.getEditableText()==null || v.getEditableText().toString().equals("")){
                		Toast.makeText(context, "参数范围必须为[0,255]", Toast.LENGTH_SHORT).show();
                		v.setText(value.sysbologyValue!=null?value.sysbologyValue.toString():"0");
						return true;
                	}
                	Short inputValue;
                	try {
                		// new Short parses decimal text, so "300" becomes 300 and is rejected by
                		// the bound check below, while "40000" exceeds the short range and throws,
                		// ending up as null.
                		inputValue= new Short(v.getEditableText().toString());
                	} catch (NumberFormatException e) {
                		// non-numeric or too large input is treated as out of range
                		inputValue=null;
                	}
                	// Accepts only 0 through 255, so "-5" parses but is rejected here, and the
                	// field is restored as in the empty case.
                	if(inputValue==null || inputValue<0 || inputValue>255){
                		Toast.makeText(context, "参数范围必须为[0,255]", Toast.LENGTH_SHORT).show();
                		v.setText(value.sysbologyValue!=null?value.sysbologyValue.toString():"0");
						return true;
                	}
                    // Each branch first matches parentType, then accepts only that symbology's
                    // MINLEN or MAXLEN setting name and turns the code returned by getCodeByTitle
                    // into a short key. If neither name matches, the map stays empty and is still
                    // passed to the service.
                    if(value.parentType.equals(SymbologyType.CODE128)){
                    	if(value.sysbologyName.equals("CODE128_MINLEN")){
                    		configItem.put(Code128SubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}else if(value.sysbologyName.equals("CODE128_MAXLEN")){
                    		configItem.put(Code128SubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}	
                    }else if(value.parentType.equals(SymbologyType.GS1128)){
                    	if(value.sysbologyName.equals("GS1128_MINLEN")){
                    		
                    		configItem.put(GS1128SubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}else if(value.sysbologyName.equals("GS1128_MAXLEN")){
                    		configItem.put(GS1128SubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}	
                    }else if(value.parentType.equals(SymbologyType.DATALOGIC25)){
                    	if(value.sysbologyName.equals("DATALOGIC25_MINLEN")){
                    		configItem.put(Datalogic25SubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}else if(value.sysbologyName.equals("DATALOGIC25_MAXLEN")){
                    		configItem.put(Datalogic25SubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}	
                    }else if(value.parentType.equals(SymbologyType.CODE39)){
                    	if(value.sysbologyName.equals("CODE39_MINLEN")){
                    		configItem.put(Code39SubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}else if(value.sysbologyName.equals("CODE39_MAXLEN")){
                    		configItem.put(Code39SubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}	
                    }else if(value.parentType.equals(SymbologyType.CODE93)){
                    	if(value.sysbologyName.equals("CODE93_MINLEN")){
                    		configItem.put(Code93SubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}else if(value.sysbologyName.equals("CODE93_MAXLEN")){
                    		configItem.put(Code93SubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}	
                    }else if(value.parentType.equals(SymbologyType.CODABAR)){
                    	if(value.sysbologyName.equals("CODABAR_MINLEN")){
                    		configItem.put(CodabarSubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}else if(value.sysbologyName.equals("CODABAR_MAXLEN")){
                    		configItem.put(CodabarSubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}	
                    }else if(value.parentType.equals(SymbologyType.ITF)){
                    	if(value.sysbologyName.equals("ITF_MINLEN")){
                    		configItem.put(ITFSubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}else if(value.sysbologyName.equals("ITF_MAXLEN")){
                    		configItem.put(ITFSubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}	
                    }else if(value.parentType.equals(SymbologyType.INDUSTRIAL25)){
                    	if(value.sysbologyName.equals("INDUSTRIAL25_MINLEN")){
                    		configItem.put(Industrial25SubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}else if(value.sysbologyName.equals("INDUSTRIAL25_MAXLEN")){
                    		configItem.put(Industrial25SubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}	
                    }else if(value.parentType.equals(SymbologyType.MATRIX25)){
                    	if(value.sysbologyName.equals("MATRIX25_MINLEN")){
                    		configItem.put(Matrix25SubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}else if(value.sysbologyName.equals("MATRIX25_MAXLEN")){
                    		configItem.put(Matrix25SubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}	
                    }else if(value.parentType.equals(SymbologyType.IATA25)){
                    	if(value.sysbologyName.equals("IATA25_MINLEN")){
                    		configItem.put(IATA25SubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}else if(value.sysbologyName.equals("IATA25_MAXLEN")){
                    		configItem.put(IATA25SubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}	
                    }else if(value.parentType.equals(SymbologyType.CODE11)){
                    	if(value.sysbologyName.equals("CODE11_MINLEN")){
                    		configItem.put(Code11SubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}else if(value.sysbologyName.equals("CODE11_MAXLEN")){
                    		configItem.put(Code11SubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}	
                    }else if(value.parentType.equals(SymbologyType.MSI_PLESSEY)){
                    	if(value.sysbologyName.equals("MSI_PLESSEY_MINLEN")){
                    		configItem.put(MsiPlesseySubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}else if(value.sysbologyName.equals("MSI_PLESSEY_MAXLEN")){
                    		configItem.put(MsiPlesseySubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}	
                    }else if(value.parentType.equals(SymbologyType.GS1_DATABAR_EXPANDED)){
                    	if(value.sysbologyName.equals("GS1_DATABAR_EXPANDED_MINLEN")){
                    		configItem.put(GS1DatabarSubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}else if(value.sysbologyName.equals("GS1_DATABAR_EXPANDED_MAXLEN")){
                    		configItem.put(GS1DatabarSubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}	
                    }else if(value.parentType.equals(SymbologyType.GS1128)){
                    	if(value.sysbologyName.equals("GS1128_MINLEN")){
                    		configItem.put(GS1128SubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}else if(value.sysbologyName.equals("GS1128_MAXLEN")){
                    		configItem.put(GS1128SubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}	
                    }else if(value.parentType.equals(SymbologyType.PLESSEY)){
                    	if(value.sysbologyName.equals("PLESSEY_MINLEN")){
                    		configItem.put(PlesseySubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}else if(value.sysbologyName.equals("PLESSEY_MAXLEN")){
                    		configItem.put(PlesseySubType.getCodeByTitle(value.sysbologyName).shortValue(), inputValue);
                    	}	
                    }
                    // The single boolean result decides both whether the stored value changes and
                    // what showResult does with the field.
                    boolean result = scannerService.setScannerConfigItem(configItem);
                    // On failure the field reverts to sysbologyValue, which each successful write
                    // updates.
                    if (result) {
                        value.sysbologyValue = inputValue;
                    }
                    // After the assignment above, this is the new value on success and the
                    // previous one on failure. For example, with 4 stored and 20 typed, success
                    // passes "20", while failure passes "4" and the field goes back to 4.
                    showResult(result,editText,value.sysbologyValue!=null?value.sysbologyValue.toString():"0");
					
					// Returning true consumes the action, so the keyboard's default Next or Done
					// handling does not also run, including after input is rejected.
					return true;
				}
				// Other action ids are consumed as well, without any validation or write.
				return true;
				}
			});
        
        return view;
    }

    /**
     * Shows a toast for both outcomes. On failure it resets the field to the given text; on
     * success it hides the soft keyboard.
     */
    private void showResult(boolean result,EditText editText,String value){
    	String msg="更新配置成功";
    	if(!result){
    		msg="更新配置失败";
    	}
    	// The toast text is the success or failure message chosen above.
    	Toast.makeText(context,msg , Toast.LENGTH_SHORT).show();
    	if(!result){
    		// The field is reset only on failure, because after success its text already matches
    		// the value just written.
    		editText.setText(value);
    	}
    	if(result){
	    	InputMethodManager imm = (InputMethodManager) context.getSystemService( Context.INPUT_METHOD_SERVICE);
	    	// The keyboard is hidden only on success, so after a failure it stays open for another
	    	// try.
	    	imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    	}
    }
    
    /**
     * Holds the data for one row. sysbologyName must be the exact MINLEN or MAXLEN title checked
     * by the listener for a write to carry an entry, and the listener replaces sysbologyValue
     * after each successful write.
     */
    public static class SocialItem {
        public int icon;
        public String sysbologyName;
        public String nickName;
        public Short sysbologyValue;
        public SymbologyType parentType;
        /**
         * The parameters come in a different order from the fields: parentType is passed before
         * sysbologyValue, and a null sysbologyValue is shown as "0".
         */
        public SocialItem(int icon, String sysbologyName,String nickName,SymbologyType parentType,Short sysbologyValue) {
            this.icon = icon;
            this.sysbologyName = sysbologyName;
            this.nickName = nickName;
            this.sysbologyValue=sysbologyValue;
            this.parentType=parentType;
        }
    }
}
