/*
 * Reads one page of tickets from the response's result array and writes it into the ticket
 * screen's list, adapter and pageNumber.
 */
package com.solnelix.app.shop;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import com.solnelix.app.shop.net.ApiResponseHandler;
import com.solnelix.app.zb.bean.Ticket;

/**
 * Fills the ticket list: page 1 replaces it, a later page is appended. Loading ends either way.
 */
final class TicketRefreshHandler extends ApiResponseHandler {

	private TicketActivity activity;
	private int page;

	/**
	 * The one-argument form is for a full reload, so page 1 clears the list.
	 */
	TicketRefreshHandler(TicketActivity activity) {
		this(activity, 1);
	}

	TicketRefreshHandler(TicketActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public final void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		TicketActivity.finishLoading(activity);
	}

	@Override
	public final void onSuccess(JSONObject response) {
		super.onSuccess(response);
		try {
			// result is read as a string and mapped by Gson to a Ticket array.
			Ticket[] tickets = activity.app.gson.fromJson(response.getString("result"), Ticket[].class);
			if (page == 1) {
				activity.tickets.clear();
			}
			activity.tickets.addAll(Arrays.asList(tickets));
			// pageNumber moves forward only after a page is parsed. A failed load-more leaves it
			// unchanged, so the next click asks for the same page again.
			activity.pageNumber = page;
			activity.ticketAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			// Runs even when the response has no result field, so loading always ends.
			TicketActivity.finishLoading(activity);
		}
	}
}
