/*
 * Describes one named attribute of a product as a plain bean keyed by id and productCode. It does
 * not extend Model, so nothing here saves it.
 */
package com.valtetor.shop.entity;

public class ProductAttribute {

	/**主键id*/
	private Integer id;
	/**外键-商品Code*/
	private String productCode;
	/**属性名称*/
	private String attributeName;
	/**属性内容*/
	private String attributeContent;
	/**展示顺序*/
	private Integer attributeShowOrder;
	/**删除标志*/
	private Integer delFlag;

	public String getAttributeContent() {
		return attributeContent;
	}
	public String getAttributeName() {
		return attributeName;
	}
	/**
	 * Returns null when no order was set, because the field is a boxed Integer, so code that sorts
	 * by it needs a null check.
	 */
	public Integer getAttributeShowOrder() {
		return attributeShowOrder;
	}
	/**
	 * Returns delFlag as stored, and this class gives its values no meaning.
	 */
	public Integer getDelFlag() {
		return delFlag;
	}
	public Integer getId() {
		return id;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setAttributeContent(String attributeContent) {
		this.attributeContent = attributeContent;
	}
	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}
	public void setAttributeShowOrder(Integer attributeShowOrder) {
		this.attributeShowOrder = attributeShowOrder;
	}
	public void setDelFlag(Integer delFlag) {
		this.delFlag = delFlag;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

}
