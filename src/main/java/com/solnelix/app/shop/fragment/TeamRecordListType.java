/*
 * Gson TypeToken subclass that captures List<TeamRecord>, so a JSON array can be parsed into
 * records.
 */
package com.solnelix.app.shop.fragment;

import com.google.gson.reflect.TypeToken;
import com.solnelix.app.zb.bean.TeamRecord;

import java.util.List;

final class TeamRecordListType extends TypeToken<List<TeamRecord>> {}
