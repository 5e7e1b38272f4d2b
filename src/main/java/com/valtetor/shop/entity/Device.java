/*
 * Stores one device row per base_id with a Long creation time; base_id is unique and not null, so
 * saving a duplicate base_id fails.
 */
package com.valtetor.shop.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "device")
public class Device extends Model implements Serializable {

	@Column(name = "base_id", unique = true,notNull = true)
	public String baseId;

	@Column(name = "create_date",notNull = true)
	public Long createDate;

	public Device() {
		super();
	}

	public Device(String baseId, Long createDate) {
		super();
		this.baseId = baseId;
		this.createDate = createDate;
	}
}
