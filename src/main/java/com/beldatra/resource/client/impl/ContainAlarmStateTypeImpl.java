package com.beldatra.resource.client.impl;

import com.beldatra.external.resource.client.basicType.ContainAlarmStateType;

import javax.swing.ImageIcon;

/**
 * 用于记录地图节点图标的各种形状
 */
public class ContainAlarmStateTypeImpl implements ContainAlarmStateType {

	/**
	 * 类型ID。
	 */
	private int id = -2;

	/**
	 * 类型标签
	 */
	private String label = null;

	/**
	 * 类型图标
	 */
	private ImageIcon imageicon = null;

	/**
	 * 构造器
	 * 
	 * @param id 对象ID
	 * @param lable 类型标签
	 * @param imageicon 对象的图标
	 */
	public ContainAlarmStateTypeImpl(int id, String lable, ImageIcon imageicon) {

		// id defaults to -2 only until the constructor runs, so every built instance carries the
		// id it was given.
		this.id = id;
		this.label = lable;
		this.imageicon = imageicon;
	}

	/**
	 * 获取类型ID.
	 * 
	 * @return 整型的ID值。
	 */
	@Override
	public int getId() {
		return id;
	}

	/**
	 * 获取类型标签.
	 * 
	 * @return 类型标签。
	 */
	@Override
	public String getLabel() {
		return label;
	}

	/**
	 * 获取类型图标.
	 * 
	 * @return 类型图标。
	 */
	@Override
	public ImageIcon getImageIcon() {
		return imageicon;
	}
}
