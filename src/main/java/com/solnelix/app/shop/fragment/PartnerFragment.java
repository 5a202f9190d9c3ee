/*
 * Shows a partner page: the user's own page, or another user's page when a user_id argument is
 * given. onCreate reads userId, and onCreateView builds the view only once. That first build adds
 * the teacher header, sets the team adapter, sends message 0 to the handler and calls loadData,
 * which requests partnerIndexUrl with PartnerInfoCallback. showPartner fills the header and team
 * list from the partner field, switching labels and hiding the promote actions on someone else's
 * page. Later onCreateView calls detach and return the same view without reloading.
 */
package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.zb.Adapter.TeamListAdapter;
import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.Partner;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

/**
 * 合伙人
 * 
 */
public class PartnerFragment extends BaseFragment {

	private View view;
	/**
	 * 0 means the user's own page; any other value is the viewed user's id and is sent with the
	 * request.
	 */
	int userId = 0;

	TextView nameText;
	TextView incomeLabel;
	TextView incomeText;
	TextView teamNumberText;
	private Button teamRecordButton;
	private ListView listView;
	private View headerView;
	TextView teacherNameText;
	TextView teacherTeamText;
	LinearLayout headerActionLayout;
	TextView teamLabel;
	Button promoteButton;
	
	TeamListAdapter teamAdapter;

	Partner partner;
	/**
	 * The handler holds this fragment; onCreateView sends it message 0 just before the first load.
	 */
	Handler handler = new PartnerRefreshHandler(this);

	/** 显示合伙人信息; 查看他人时隐藏操作区 */
	void showPartner() {
		// Returns without changes while partner is still null.
		if (partner != null) {
			// Sex code "1" gives 先生, "2" gives 女士, anything else an empty suffix; getSex() must
			// not return null, since equals is called on it.
			String sex = partner.getSex().equals("1") ? "先生"
					: partner.getSex().equals("2") ? "女士" : "";
			nameText.setText(partner.getName() + "\t" + sex);
			incomeText.setText(partner.getIncome());
			// A nonzero userId means someone else's page: the label shows their contribution, and
			// the promote button and action row are hidden.
			if (userId != 0) {
				incomeLabel.setText("贡献 ￥");
				teamLabel.setText("他的团队");
				promoteButton.setVisibility(View.GONE);
				headerActionLayout.setVisibility(View.GONE);
			} else {
				incomeLabel.setText("收益 ￥");
				teamLabel.setText("我的团队");
				promoteButton.setVisibility(View.VISIBLE);
				headerActionLayout.setVisibility(View.VISIBLE);
			}
			// The same count format is applied to both the teacher's team and this partner's team.
			String format = context.getResources().getString(R.string.team_number_format);
			// Without a teacher, the teacher row keeps whatever text it already had.
			if (partner.getTeacher() != null) {
				teacherNameText.setText(partner.getTeacher().getName());
				teacherTeamText.setText(String.format(format, partner.getTeacher().getTeam_number()));
			}
			teamNumberText.setText(String.format(format, partner.getTeam_number()));
			teamAdapter.setTeams(partner.getTeam());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setTitle("我的合伙人");

		// A view can have only one parent, so the kept view is detached before being returned
		// again; its data and listeners survive and no reload happens.
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		} else {
			view = inflater.inflate(R.layout.fragment_partner, container, false);

			//header
			nameText = (TextView) view.findViewById(R.id.name);
			incomeText = (TextView) view.findViewById(R.id.income);
			teamNumberText = (TextView) view.findViewById(R.id.team_number);
			
			teamRecordButton = (Button) view.findViewById(R.id.btn_invite);
			
			listView = (ListView) view.findViewById(R.id.team_list);
			incomeLabel = (TextView) view.findViewById(R.id.income_label);
			//图标点击事件
			teamRecordButton.setOnClickListener(new TeamRecordClickListener(this));
			
			//adapter
			teamAdapter = new TeamListAdapter(context);
			
			// The header is added only once and is inflated lazily.
			if (listView.getHeaderViewsCount() == 0) {
				//header view
				if (headerView == null) {
					headerView = View.inflate(context, R.layout.item_teacher, null);
					teacherNameText = (TextView) headerView.findViewById(R.id.teacher_name);
					teacherTeamText = (TextView) headerView.findViewById(R.id.team);
					
					headerActionLayout = (LinearLayout) headerView.findViewById(R.id.layout_action);
					teamLabel = (TextView) headerView.findViewById(R.id.team_label);
					promoteButton = (Button) headerView.findViewById(R.id.btn_promote);
					
					//其点击事件
					promoteButton.setOnClickListener(new PromoteToolClickListener(this));
				}
				listView.addHeaderView(headerView);
			}
			
			//list view
			listView.setAdapter(teamAdapter);
			listView.setOnItemClickListener(new PartnerItemClickListener(this));
			
			handler.sendEmptyMessage(0);
			loadData();
		}

		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When getArguments() is null, userId stays 0 and the own page is shown.
		if (getArguments() != null) {
			userId = getArguments().getInt("user_id");
		}
	}

	@Override
	protected void loadData() {
		RequestParams params = new RequestParams();
		params.put("user_token", app.getUserToken());
		// user_id is sent only for another user's page; the own page relies on the token alone.
		if (userId != 0) {
			params.put("user_id", userId + "");
		}
		ApiClient.get(ApiConfig.partnerIndexUrl, params, new PartnerInfoCallback(this));
	}

}
