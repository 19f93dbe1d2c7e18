/*
 * Holds a profile's salutation, residence type and map id values as strings, each with a plain
 * getter and setter.
 */
package com.jalvivio.app.singx.Models;

public class ModelProfile {
	/**
	 * The fields have package access, so other classes in this package can read or change them
	 * without the accessors; each starts as null until set.
	 */
	String salutation_id;
	String salutation_name;
	String residence_type;
	String map_id;
	String residenceType_id;
	public String getSalutation_id() {
		return salutation_id;
	}
	public void setSalutation_id(String salutation_id) {
		this.salutation_id = salutation_id;
	}
	
	public String getMap_id() {
		return map_id;
	}
	public void setMap_id(String map_id) {
		this.map_id = map_id;
	}
	public String getResidenceType_id() {
		return residenceType_id;
	}
	public void setResidenceType_id(String residenceType_id) {
		this.residenceType_id = residenceType_id;
	}
	public String getSalutation_name() {
		return salutation_name;
	}
	public void setSalutation_name(String salutation_name) {
		this.salutation_name = salutation_name;
	}
	public String getResidence_type() {
		return residence_type;
	}
	public void setResidence_type(String residence_type) {
		this.residence_type = residence_type;
	}

}
