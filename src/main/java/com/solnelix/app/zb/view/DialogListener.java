package com.solnelix.app.zb.view;

/**
 * Told by LoadingDialog when it opens and when the user closes it.
 */
public interface DialogListener {

	/** The dialog has opened. */
	void onSave();

	/** The close button was pressed; the listener dismisses the dialog. */
	void onClose(LoadingDialog dialog);
}
