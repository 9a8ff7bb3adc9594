/*
 * Scan tab: a text box that collects scanner input, a clear button, and an export button that
 * writes the box text to a timestamped `.txt` file in a folder on external storage. The view is
 * inflated in `onCreateView`, and the widgets are then looked up through the activity in
 * `onActivityCreated`, once that view is attached.
 */
package com.hc.hckeyboardhelper.ui;

import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hc.hckeyboardhelper.R;
import com.hc.hckeyboardhelper.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainFragment extends Fragment {
    EditText et_data;
    Button bt_clear;
    Button btExport;
    ImageView iv;
    /**
     * Gets a snapshot of the whole box text on every change; export does not read it.
     */
    List<String> data = new ArrayList<>();
    List<String> exdata = new ArrayList<>();
    MainActivity mainActivity;
    /**
     * Only cleared and logged; nothing in this class appends to it.
     */
    StringBuilder builder = new StringBuilder();


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        et_data = mainActivity.findViewById(R.id.et_data);
        bt_clear = mainActivity.findViewById(R.id.bt_clear);
        btExport = mainActivity.findViewById(R.id.bt_export);
        iv=mainActivity.findViewById(R.id.iv);

        bt_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `setText("")` itself fires `onTextChanged` and adds "" to `data`. The `clear` on
                // the next line removes it, so `data` ends empty.
                et_data.setText("");
                data.clear();
                builder.setLength(0);
            }
        });
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //添加字符数据
                data.add(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        et_data.addTextChangedListener(textWatcher);
        btExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: "+builder.toString());
                    // The file name comes from the current time to the second, e.g.
                    // "yyyy-MM-dd-HH-mm-ss.txt", and the box text is written with a trailing
                    // newline.
                    FileUtils.WriterFile(getDBFileDir() + getDate() + ".txt", et_data.getText().toString()+"\n");

                Toast.makeText(mainActivity, "导出成功，目录-" + getDBFileDir(), Toast.LENGTH_SHORT).show();
            }
        });
        // Focuses the box so scanner or keyboard input lands in it.
        et_data.requestFocus();
    }

    public String getDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        return simpleDateFormat.format(new Date());
    }

    public static String getDBFileDir() {
        // Called on every export. `mkdirs` creates the folder if needed, and its result is not
        // checked. The returned path ends in "/" so a file name can be appended.
        String path = Environment.getExternalStorageDirectory().getPath() + "/扫描导出记录/";
        File destDir = new File(path);
        destDir.mkdirs();
        return path;
    }

    @Override

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }
}
