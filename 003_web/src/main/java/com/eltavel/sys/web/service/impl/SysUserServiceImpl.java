/*
 * Handles user administration and a login guarded by an image captcha. getVerCode draws a captcha,
 * keeps its text in Redis under a random "vercode_" key for ten minutes and returns that key with
 * the image as a Base64 data URI. loginV2 checks the submitted key and value against Redis unless
 * the ProjProperties switch turns this off. It then picks an account by account number, compares
 * the password and stores the user in Redis under a fresh UUID token for 24 hours. Paging and
 * batch removal go straight to the mapper.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.RandomUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.SysUserDto;
import com.eltavel.sys.api.enums.AccountEnums;
import com.eltavel.sys.api.enums.ErrorEnum;
import com.eltavel.sys.api.enums.LoginDeviceType;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysUserEntity;
import com.eltavel.sys.api.util.Base64Util;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.VerifyCodeUtil;
import com.eltavel.sys.api.vo.user.LoginRespVo;
import com.eltavel.sys.api.vo.user.UserLoginReqVO;
import com.eltavel.sys.api.vo.user.VercodeRespVo;
import com.eltavel.sys.data.repository.SysUserMapper;
import com.eltavel.sys.web.mvc.config.ProjProperties;
import com.eltavel.sys.web.mvc.utils.RedisUtil;
import com.eltavel.sys.web.service.SysUserService;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.imageio.ImageIO;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

import java.util.Base64;

@Service
public class SysUserServiceImpl extends ServiceImpl<SysUserMapper, SysUserEntity> implements SysUserService {

    private static final Logger log = LoggerFactory.getLogger(SysUserServiceImpl.class);

    @Autowired
    RedisUtil redisUtil;

    @Autowired
    protected ProjProperties projProperties;


    @Resource
    private SysUserMapper sysUserMapper;

    /* JWT密钥 */
    public static final String JWT_SECRET = "YOUR_JWT_SECRET";

    /* 登录token有效期（秒） */
    private static final long LOGIN_TOKEN_SECONDS = 24 * 60 * 60L;

    @Override
    public ResponseData getVerCode(int width, int height) {
        // If either dimension is zero, both fall back to 100x40, so a request for width 200 and
        // height 0 produces a 100x40 image and not a 200x40 one.
        if(width==0 || height==0 ){
            width=100;
            height=40;
        }
        VerifyCodeUtil vc = new VerifyCodeUtil();
        if(height!=0 && width!=0){
            vc.setHeight(height);
            vc.setWidth(width);
        }
        BufferedImage image = vc.getImage();
        String text = vc.getText();
        // The random long can be negative, and it becomes the key suffix. The "vercode_" prefix
        // keeps captcha entries apart from login tokens, which are stored under bare UUID keys in
        // the same Redis. The entry lives 600 seconds.
        String random = String.valueOf(RandomUtil.getRandom().nextLong());
        redisUtil.set("vercode_"+random ,text, 10 * 60L);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // If PNG encoding fails, the error is only logged and the method still returns success,
        // with an image built from whatever bytes reached the stream.
        try {
            ImageIO.write(image,"png",baos);
        } catch (IOException e) {
            log.info("获取图文验证码 异常",e.getMessage());
            log.error("出现异常:" + e.getMessage(),e);
        }
        byte[] bytes = baos.toByteArray();
        Base64.Encoder encoder = Base64.getEncoder();
        String png_base64 = encoder.encodeToString(bytes).trim();//转换成base64串
        png_base64 = png_base64.replaceAll("\n", "").replaceAll("\r", "");//删除 \r\n
        VercodeRespVo vercodeRespVo = new VercodeRespVo();
        // The client must send this full key, prefix included, back as vercodeKey at login.
        vercodeRespVo.setVercodeKey("vercode_"+random);
        vercodeRespVo.setPng_base64("data:image/jpeg;base64,"+png_base64);
        log.info("获取图文验证码 验证码:"+text);
        return ResponseData.success(vercodeRespVo);
    }

    @Override
    public Page<SysUserEntity> pageList(SysUserDto sysUserDto) {
        // current and size are unboxed with intValue, so a null in either throws a
        // NullPointerException before the query runs.
        Page<SysUserEntity> page = new Page<SysUserEntity>(sysUserDto.getCurrent().intValue(), sysUserDto.getSize().intValue());
        List<SysUserEntity> list = this.baseMapper.pageList(page, sysUserDto);
        page.setRecords(list);
        return page;
    }

    @Override
    public Boolean removeSysUser(Long[] ids) {
        // ObjectUtils.isEmpty is true for both a null and a zero-length array, so both are
        // rejected with a BusinessException.
        if(ObjectUtils.isEmpty(ids)){
            throw new BusinessException("菜单批量删除不能为空！{ids}！" + ids);
        }
        return baseMapper.removeSysUser(ids);
    }

    /**
     * 平台登陆
     */
    @Override
    public ResponseData<LoginRespVo> loginV2(UserLoginReqVO reqVO, String source) {
        log.info("====loginV2入参：accountNo={}", reqVO.getAccountNo());
        // 管理后台-PC图文验证码校验
        verifyVercode_web_manager(reqVO.getVercodeKey(), reqVO.getVercodeValue(),reqVO.getLoginDeviceType());
        return managerLoginHandler(reqVO,  source);
    }



    /**
     * 管理后台-PC图文验证码校验
     */
    protected void verifyVercode_web_manager(String vercodeKey, String vercodeValue, LoginDeviceType loginDeviceType){
        // 验证码开关
        if(projProperties.getVercodeEnabled()!=null && !projProperties.getVercodeEnabled()){
                // Only an explicit false turns the check off. A null setting leaves captcha
                // checking on.
                log.info("web端管理员校验图文验证码是否正确--跳过");
                return;
        }
        // 进行图文验证码校验
        if(!StringUtils.isEmpty(vercodeKey) && !StringUtils.isEmpty(vercodeValue)){
            // A wrong or expired value raises VERCODE_ERROR, while a missing key or value raises
            // the separate VERCODE_NEED_YES error.
            if(!verifyVercode(vercodeKey, vercodeValue)){
                throw new BusinessException(ErrorEnum.VERCODE_ERROR);
            }
        }else{
            log.info("PC端登录 需要进行图文验证");
            throw new BusinessException(ErrorEnum.VERCODE_NEED_YES.getErrCode(),ErrorEnum.VERCODE_NEED_YES.getMsg());
        }
    }

    /*图文验证码 验证*/
    private boolean verifyVercode(String vercodeKey,String vercodeValue){
        Object vercode = "";
        if(!org.springframework.util.StringUtils.isEmpty(vercodeKey) && !org.springframework.util.StringUtils.isEmpty(vercodeValue)){
            vercode = redisUtil.get(vercodeKey);
            // The comparison ignores case, so "AbC" matches a stored "abc". An expired or unknown
            // key reads as null and fails. The cast expects the String that getVerCode stored.
            if(vercode!=null && vercodeValue.equalsIgnoreCase((String) vercode)){
                log.info("图文验证通过  入参：{},实际验证码：{}",vercodeValue,vercode);
                redisUtil.del(vercodeKey);
                return true;
            }
        }
        log.info("图文验证不正确入参：{},实际验证码：{}",vercodeValue,vercode);
        // The key is deleted on failure as well as on success, so each captcha allows exactly one
        // login attempt and a new one must be fetched after a miss.
        redisUtil.del(vercodeKey);
        return false;
    }

    /**
     管理后台账户登陆
     */
    private ResponseData<LoginRespVo> managerLoginHandler(UserLoginReqVO reqVO, String source){
        // 查询账户信息
        List<SysUserEntity> sysUserEntityList = sysUserMapper.queryByAccountNo(reqVO.getAccountNo());
        log.info("查询账户信息=={}", sysUserEntityList == null ? 0 : sysUserEntityList.size());
        // The account-status code is worked out from the lock flags of all accounts that share the
        // account number.
        int action = 0;//0、账号不存在  1、正常账号  2、账号禁用
        SysUserEntity normalUser = null;
        if(sysUserEntityList!=null && !sysUserEntityList.isEmpty()){
            // The loop stops at the first NORMAL account. A PROHIBIT account sets 2 but the loop
            // continues, so flags [PROHIBIT, NORMAL] give 1. If no account carries either flag,
            // action stays 0 and the caller is told the account does not exist.
            for (SysUserEntity sysUser: sysUserEntityList) {
                if(AccountEnums.AccountStatusEnum.NORMAL.getValue().equals(sysUser.getLockFlag())){
                    action = 1;
                    normalUser = sysUser;
                    break;
                }else if(AccountEnums.AccountStatusEnum.PROHIBIT.getValue().equals(sysUser.getLockFlag())){
                    action = 2;
                }
            }
        }else{
            action = 0;
        }

        if(0 == action){
            return ResponseData.tp().msg(ErrorEnum.NO_EXISTS_ACCOUNT.getMsg());
        }else if(2 == action){
            return ResponseData.tp().msg(ErrorEnum.DISABLED_ACCOUNT.getMsg());
        }
        // 账户密码 校验
        if(!sysUserEntityList.isEmpty()){
            log.info("====loginV2====正常登录");
            return loginV2Posthandler(normalUser,reqVO, source);
        }
        return ResponseData.tp().msg("登陆异常！");
    }

    /*登陆后处理*/
    private ResponseData<LoginRespVo> loginV2Posthandler(SysUserEntity sysUser, UserLoginReqVO reqVO, String source){
        // 账号密码校验
        byte[] bytes = reqVO.getPassword().getBytes();
        // The submitted password's bytes, in the platform default charset, are encoded with
        // Base64Util, and the result must equal the stored password string exactly. A null
        // password throws here.
        String encode = Base64Util.encode(bytes);
        if (!encode.equals(sysUser.getPassword())) {
            return ResponseData.tp().msg(ErrorEnum.NO_EXISTS_ACCOUNT_2.getMsg());
        }
        // 生成登陆token
        String loginToken = genLoginToken(sysUser, source);

        LoginRespVo accountLoginResp = new LoginRespVo();

        // Properties with matching names and types are copied from the entity. The token is set
        // afterwards so a same-named entity property cannot overwrite it.
        BeanUtils.copyProperties(sysUser, accountLoginResp);

        accountLoginResp.setLoginToken(loginToken);


        return ResponseData.success(accountLoginResp);
    }

    /**
     * 登录token：随机串，在 Redis 中以 token 为 key 保存登录用户（getCurrent/userInfo 按 detailToken 头读取）
     */
    public String genLoginToken(SysUserEntity sysUser, String source) {
        // The 32-character hex UUID is used directly as the Redis key, with the whole user entity
        // as the value, for 86400 seconds.
        String loginToken = IdUtil.fastSimpleUUID();
        redisUtil.set(loginToken, sysUser, LOGIN_TOKEN_SECONDS);
        return loginToken;
    }


}
