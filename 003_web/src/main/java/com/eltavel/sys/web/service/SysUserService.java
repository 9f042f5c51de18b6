/*
 * User service on MyBatis-Plus IService. It covers a verification code of caller-given width and
 * height, a paged user list, removal by Long ids, and login.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.SysUserDto;
import com.eltavel.sys.api.model.SysUserEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.user.LoginRespVo;
import com.eltavel.sys.api.vo.user.UserLoginReqVO;

public interface SysUserService extends IService<SysUserEntity> {

    /**
     * Returns an untyped ResponseData, while loginV2 returns ResponseData<LoginRespVo> and also
     * takes a client type string.
     */
    ResponseData getVerCode(int width, int height);

    //查询用户管理列表
    Page<SysUserEntity> pageList(SysUserDto sysUserDto);

    //用户逻辑删除
    Boolean removeSysUser(Long[] ids);

    /***
     * 登录
     * @param req
     * @return
     */
    ResponseData<LoginRespVo> loginV2(UserLoginReqVO req,String clientType);

}
