// Stands in for the XPopup library (com.lxj.xpopup): confirm callback of an input popup.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
