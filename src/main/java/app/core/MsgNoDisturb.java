/*
 * Holds one user name set in the constructor and prints it as MsgNoDisturb{userName='u1'}. A null
 * name prints as 'null'.
 */
package app.core;

public final class MsgNoDisturb{

	private String userName;
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("MsgNoDisturb{").append("userName='").append(userName).append('\'').append('}');
		return sb.toString();
	}
	public MsgNoDisturb(String username){
		this.userName = username;
	}
}
