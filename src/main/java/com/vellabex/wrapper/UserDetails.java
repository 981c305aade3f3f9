/*
 * Holds no state; only an empty no-argument constructor is defined.
 */
package com.vellabex.wrapper;

public class UserDetails {

	
	public UserDetails(){
		
	} 
	
}
