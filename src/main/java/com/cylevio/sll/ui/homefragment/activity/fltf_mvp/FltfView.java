/*
 * Receives either the QR code texts or an error message.
 */
package com.cylevio.sll.ui.homefragment.activity.fltf_mvp;

import java.util.ArrayList;

public interface FltfView {
    void getImage(ArrayList<String> qrCodes);

    void getError(String msg);
}
