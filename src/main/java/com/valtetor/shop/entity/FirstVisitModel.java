/*
 * Maps the FirstVisitModel table with no declared columns, so rows hold only Model's id.
 */
package com.valtetor.shop.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

@Table(name = "FirstVisitModel")
public class FirstVisitModel extends Model {

}
