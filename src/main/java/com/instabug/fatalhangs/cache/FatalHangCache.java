/*
 * Contract for persisting a fatal hang: save, read and clear take a Context, while update and
 * delete by id do not.
 */
package com.instabug.fatalhangs.cache;

import android.content.Context;

import com.instabug.fatalhangs.model.FatalHang;

public interface FatalHangCache {

    void saveFatalHang(FatalHang fatalHang, Context context);
    FatalHang getFatalHang(Context context);
    void updateFatalHang(FatalHang fatalHang);
    void deleteFatalHang(String fatalHangId);
    void clearFatalHangs(Context context);

}
