/*
 * Stand-in for the UHF RFID reader SDK (com.xlzn.hcpda.uhf), which drives the reader module.
 * The tags in the reader's field are the lines of a file that a run names:
 *   system property hc.uhf.tags, or environment variable HC_UHF_TAGS
 * one tag a line, "EPC" or "EPC,TID" in hex. Without the setting (or the file) there is no reader
 * and connect fails. The file is read again at each inventory, so a run can change the field.
 */
package com.xlzn.hcpda.uhf;

import android.content.Context;

import com.xlzn.hcpda.uhf.entity.UHFReaderResult;
import com.xlzn.hcpda.uhf.entity.UHFTagEntity;
import com.xlzn.hcpda.uhf.interfaces.OnInventoryDataListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class UHFReader {
    private static final UHFReader instance = new UHFReader();
    private static final int SUCCESS = 0;
    private static final int FAILURE = -1;

    private boolean connected;
    private int power;
    private boolean inventoryTid;
    private OnInventoryDataListener listener;
    private Thread inventory;

    public static UHFReader getInstance() {
        return instance;
    }

    private static File field() {
        String path = System.getProperty("hc.uhf.tags");
        if (path == null) {
            path = System.getenv("HC_UHF_TAGS");
        }
        return path == null ? null : new File(path);
    }

    /** The tags now in the field; TIDs only when asked for. */
    private List<UHFTagEntity> tags(boolean withTid) {
        List<UHFTagEntity> tags = new ArrayList<>();
        File field = field();
        if (field == null) {
            return tags;
        }
        try {
            for (String line : Files.readAllLines(field.toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.trim().split(",");
                if (parts[0].isEmpty()) continue;
                UHFTagEntity tag = new UHFTagEntity();
                tag.setEcpHex(parts[0]);
                if (withTid && parts.length > 1) {
                    tag.setTidHex(parts[1]);
                }
                tags.add(tag);
            }
        } catch (IOException ignored) {
            // no field: no tags
        }
        return tags;
    }

    public synchronized UHFReaderResult<Boolean> connect(Context context) {
        File field = field();
        connected = field != null && field.exists();
        return new UHFReaderResult<>(connected ? SUCCESS : FAILURE, connected);
    }

    public synchronized void disConnect() {
        stopInventory();
        connected = false;
    }

    public synchronized UHFReaderResult<Boolean> setPower(int power) {
        if (!connected) {
            return new UHFReaderResult<>(FAILURE, false);
        }
        this.power = power;
        return new UHFReaderResult<>(SUCCESS, true);
    }

    public UHFReaderResult<UHFTagEntity> singleTagInventory() {
        List<UHFTagEntity> tags = connected ? tags(false) : new ArrayList<>();
        return tags.isEmpty() ? new UHFReaderResult<>(FAILURE, null) : new UHFReaderResult<>(SUCCESS, tags.get(0));
    }

    /** Reads a memory bank of the first tag; only the TID bank (2) is held here. */
    public UHFReaderResult<String> read(String password, int bank, int ptr, int len, byte[] filter) {
        List<UHFTagEntity> tags = connected ? tags(true) : new ArrayList<>();
        if (bank != 2 || tags.isEmpty() || tags.get(0).getTidHex() == null) {
            return new UHFReaderResult<>(FAILURE, null);
        }
        return new UHFReaderResult<>(SUCCESS, tags.get(0).getTidHex());
    }

    public UHFReaderResult<Boolean> setDynamicTarget(int target) {
        return new UHFReaderResult<>(connected ? SUCCESS : FAILURE, connected);
    }

    public void setInventoryTid(boolean readTid) {
        inventoryTid = readTid;
    }

    public void setOnInventoryDataListener(OnInventoryDataListener listener) {
        this.listener = listener;
    }

    /** Hands the tags in the field to the listener every 100 ms until stopInventory. */
    public synchronized UHFReaderResult<Boolean> startInventory() {
        if (!connected || inventory != null) {
            return new UHFReaderResult<>(FAILURE, false);
        }
        inventory = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                List<UHFTagEntity> tags = tags(inventoryTid);
                if (listener != null && !tags.isEmpty()) {
                    listener.onInventoryData(tags);
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "uhf-inventory");
        inventory.start();
        return new UHFReaderResult<>(SUCCESS, true);
    }

    public synchronized UHFReaderResult<Boolean> stopInventory() {
        boolean running = inventory != null;
        if (running) {
            inventory.interrupt();
            inventory = null;
        }
        return new UHFReaderResult<>(running ? SUCCESS : FAILURE, running);
    }
}
