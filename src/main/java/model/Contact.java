/*
 * JPA entity for one contact: name, address, phone numbers, email and a free-text comment, each a
 * plain String that may be null. Hibernate maps it to a table and fills in the id on the first
 * save. Every other field is only set and read through the getters and setters.
 */
package model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Contact {

	@Id
	@GeneratedValue
	private Long id;
	private String firstName;
	private String lastName;
	private String street;
	private String zipCode;
	private String city;
	private String telefon;
	private String mobile;
	private String email;
	private String comment;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getStreet() {
		return street;
	}
	public void setStreet(String street) {
		this.street = street;
	}
	public String getZipCode() {
		return zipCode;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getTelefon() {
		return telefon;
	}
	public void setTelefon(String telefon) {
		this.telefon = telefon;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}

	// Alle Felder in einer Zeile
	public String toString() {
		// Unset fields print as null through string concatenation: id 1 with only firstName Max
		// gives "1: Max null, null, null null, ..." and so on.
		return id + ": " + firstName + " " + lastName + ", " + street + ", " + zipCode + " " + city + ", "
			   + telefon + ", " + mobile + ", " + email + ", " + comment;
	}
}
