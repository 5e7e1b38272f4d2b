/*
 * Links a device base_id to a user code, an optional account and a status in the device_client_rel
 * table. base_id is indexed but not unique, so one device can hold rows for several users.
 */
package com.valtetor.shop.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "device_client_rel")
public class DeviceClientRel extends Model implements Serializable {

	@Column(name = "base_id",notNull = true,index = true,length = 50)
	public String baseId;

	@Column(name = "user_code",notNull = true,index = true,length = 32)
	public String userCode;

	@Column(name = "account",length = 50)
	public String account;

	/**
	 * Carried in messages only; it is not a column, so no password is written to the database.
	 */
	public String password;

	/**
	 * Must be set before every save because the column is not null. Its values are not checked
	 * here, so what each one means is up to callers.
	 */
	@Column(name = "status",notNull = true,index = true)
	public Integer status;

	public DeviceClientRel() {
		super();
	}

	public DeviceClientRel(String baseId, String userCode, String account, String password, Integer status) {
		super();
		this.baseId = baseId;
		this.userCode = userCode;
		this.account = account;
		this.password = password;
		this.status = status;
	}
}
