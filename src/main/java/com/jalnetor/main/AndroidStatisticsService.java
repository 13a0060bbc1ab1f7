/*
 * Runs the game's text prompts as native Android dialogs, while the server jobs and analytics come
 * unchanged from StatisticsService. Building the dialog is moved to the UI thread, and each answer
 * is moved back for the game code.
 */
package com.jalnetor.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import com.badlogic.gdx.Gdx;

/**
 * StatisticsService with the text input of a dialog that keeps maxLength and takes digits only
 * for type 2; the answer reaches the listener on the render thread.
 */
public class AndroidStatisticsService extends StatisticsService {
	private final Activity activity;

	public AndroidStatisticsService(Activity activity, String serverRoot) {
		// Sets JalneTorGame.isNetwork from the root; a null root means offline and no request
		// overlay.
		super(serverRoot);
		this.activity = activity;
	}

	@Override
	public void onOpenInput(final String title, final String text, final int maxLength, final int type,
			final EditInputListener listener) {
		// onOpenInput is called from the render thread, but Android views must be made on the UI
		// thread.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				final EditText edit = new EditText(activity);
				edit.setInputType(type == 2 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
				edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
				edit.setText(text);
				new AlertDialog.Builder(activity).setTitle(title).setView(edit)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// The text is read here on the UI thread, before posting, because
								// the view must not be touched from the render thread.
								final String input = edit.getText().toString();
								Gdx.app.postRunnable(new Runnable() {
									public void run() {
										listener.input(input);
									}
								});
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// cancel() fires the OnCancelListener, so this button, the back
								// key and an outside tap all report canceled through one path; OK
								// only dismisses, so it never reports a cancel.
								dialog.cancel();
							}
						}).setOnCancelListener(new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface dialog) {
								Gdx.app.postRunnable(new Runnable() {
									public void run() {
										listener.canceled();
									}
								});
							}
						}).show();
			}
		});
	}
}
