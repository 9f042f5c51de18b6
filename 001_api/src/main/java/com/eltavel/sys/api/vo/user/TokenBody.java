/*
 * Cached login token: the logged-in user data as a TokenJson plus the Date until which that entry
 * stays usable.
 */
package com.eltavel.sys.api.vo.user;

import java.util.Date;

/**
 * 登录令牌缓存实体类
 */
public class TokenBody {


	/**缓存的登录用户数据*/
	private  TokenJson tokenJson;
	/**过期时间*/
	private Date ttl;
	public TokenJson getTokenJson() {
		return tokenJson;
	}
	public void setTokenJson(TokenJson tokenJson) {
		this.tokenJson = tokenJson;
	}
	public Date getTtl() {
		return ttl;
	}
	public void setTtl(Date ttl) {
		this.ttl = ttl;
	}
	/**过期时间晚于当前时间时返回true；未设置过期时间时返回false*/
	public boolean expire(){
		if(ttl==null){
			return false;
		}
		// Compared against the clock at call time, so true means the entry has not yet reached its
		// expiry.
		boolean after = ttl.after(new Date());
		return after;

	}
	@Override
	public String toString() {
		return "TokenBody [tokenJson=" + tokenJson + ", ttl=" + ttl + "]";
	}

}
