/*
 * Plain data holder for one activity entry. Callers set the public fields directly, and toString
 * dumps them as labelled lines for logging.
 */
package com.raldetia.act;

public class Act
{

	public String id;

	public String title;
	public String content;
	public Reward reward;
	public String material;
	public String type;
	public String parameters;
	
	/**
	 * 活动开始时间
	 */
	public long from;
	/**
	 * 活动结束时间
	 */
	public long to;


	@Override
	public String toString()
	{
		// Each field goes on its own "name:value" line. The reward lines read reward's fields
		// directly, so reward must be set before this is called.
		StringBuilder sb = new StringBuilder();
		sb.append("from:").append(from);
		sb.append("\n");
		sb.append("to:").append(to);
		sb.append("\n");
		sb.append("id:").append(id);
		sb.append("\n");
		sb.append("title:").append(title);
		sb.append("\n");
		sb.append("content:").append(content);
		sb.append("\n");
		sb.append("material:").append(material);
		sb.append("\n");
		sb.append("type:").append(type);
		sb.append("\n");
		sb.append("parameters:").append(parameters);
		sb.append("\n");
		sb.append("reward.propid:").append(reward.propid);
		sb.append("\n");
		sb.append("reward.propnum:").append(reward.propnum);
		sb.append("\n");
		sb.append("reward.gift:").append(reward.giftid);
		return sb.toString();
	}
}
