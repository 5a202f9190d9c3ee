/*
 * Serializable partner record with the partner's own income and team size, a teacher one level up
 * and a list of team members. Both the teacher and the members use the nested Team type.
 */
package com.solnelix.app.zb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @description 合伙人及其团队
 */
public class Partner implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 姓名 */
	private String name;
	/** 性别 "1" 男, "2" 女 */
	private String sex;
	/** 收益 */
	private String income;
	/** 团队人数 */
	private int team_number;
	/** 上级 */
	private Team teacher;
	/** 团队成员 */
	private List<Team> team;

	public String getIncome() {
		return income;
	}

	public String getName() {
		return name;
	}

	/**
	 * Partner's sex is a String, so compare it with "1".equals(getSex()). Team's sex is an int and
	 * is compared with == 1.
	 */
	public String getSex() {
		return sex;
	}

	public Team getTeacher() {
		return teacher;
	}

	public List<Team> getTeam() {
		return team;
	}

	public int getTeam_number() {
		return team_number;
	}

	/**
	 * @description 团队成员
	 */
	public static class Team implements Serializable {
		private static final long serialVersionUID = 1L;

		/** 用户ID */
		private long user_id;
		/** 姓名 */
		private String name;
		/** 团队人数 */
		private int team_number;
		/** 收益 */
		private String income;
		/** 性别 1 男, 2 女 */
		private int sex;

		public String getIncome() {
			return income;
		}

		public String getName() {
			return name;
		}

		/**
		 * Unlike Partner.getSex, this returns an int: 1 for male and 2 for female.
		 */
		public int getSex() {
			return sex;
		}

		public int getTeam_number() {
			return team_number;
		}

		public long getUser_id() {
			return user_id;
		}
	}
}
