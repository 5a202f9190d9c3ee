/*
 * Dialog built on dialog_ticket_submit. The constructor wires the submit button to
 * SubmitClickListener, which calls submit(). submit() posts the token, title and content, and
 * SubmitResponseHandler then reports the outcome. Success toasts and closes the dialog. Failure
 * toasts and leaves it open with the typed text intact.
 */
package com.solnelix.app.zb.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.R;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONObject;

/**
 * The new ticket dialog: a title and a content box; submitting sends them and closes the dialog.
 */
public class CreateTicketDialog extends Dialog {

	private String userToken;
	private EditText titleInput;
	private EditText contentInput;

	public CreateTicketDialog(Context context, String userToken) {
		super(context);
		this.userToken = userToken;
		// requestWindowFeature must come before setContentView, otherwise Android throws once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_ticket_submit);
		titleInput = (EditText) findViewById(R.id.input_ticket_title);
		contentInput = (EditText) findViewById(R.id.input_ticket_content);
		// The view lookups above depend on setContentView having run first; before that,
		// findViewById finds nothing.
		findViewById(R.id.input_ticket_submit).setOnClickListener(new SubmitClickListener(this));
	}

	final void submit() {
		// The text is read at the moment of the tap and sent as typed, empty strings included.
		String title = titleInput.getText().toString();
		String content = contentInput.getText().toString();
		RequestParams params = new RequestParams();
		params.put("user_token", userToken);
		params.put("title", title);
		params.put("content", content);
		// The reply goes to SubmitResponseHandler, which holds this dialog so it can toast on its
		// context and dismiss it.
		ApiClient.post(ApiConfig.ticketSubmitUrl, params, new SubmitResponseHandler(this));
	}

	/**
	 * The static nested classes hold the dialog through an explicit field rather than an implicit
	 * outer reference.
	 */
	private static final class SubmitClickListener implements View.OnClickListener {
		private CreateTicketDialog dialog;

		SubmitClickListener(CreateTicketDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.submit();
		}
	}

	private static final class SubmitResponseHandler extends ApiResponseHandler {
		private CreateTicketDialog dialog;

		SubmitResponseHandler(CreateTicketDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onSuccess(JSONObject response) {
			Toast.makeText(dialog.getContext(), "工单提交成功", Toast.LENGTH_SHORT).show();
			// Dismissing only after the server confirms keeps the input on screen until the ticket
			// has been accepted.
			dialog.dismiss();
		}

		@Override
		public void onFailure(Throwable error, String content) {
			// The dialog stays open with its inputs unchanged, so the user can tap submit again.
			Toast.makeText(dialog.getContext(), "工单提交失败", Toast.LENGTH_SHORT).show();
		}
	}
}
