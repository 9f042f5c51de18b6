/*
 * Exposes HTTP endpoints for user accounts: captcha images, login, paged listing, create or
 * update, password change, detail lookups, deletion, an admin-and-menu bootstrap view, and the
 * current user read from Redis. Several handlers first stamp the caller's tenant or user id from
 * CommonRequest onto the incoming object. They then hand it to SysUserService, SysUserMapper,
 * SysParamMapper or SysMenuService and wrap the result in ResponseData. Passwords are stored as
 * Base64 of the string's bytes. saveUpdate and resetPwd encode before persisting, and both detail
 * endpoints decode the stored value back to text before returning it.
 */
package com.eltavel.sys.web.mvc.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.SysUserDto;
import com.eltavel.sys.api.enums.DelFlagEnum;
import com.eltavel.sys.api.enums.SysParamTypeEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysMenuEntity;
import com.eltavel.sys.api.model.SysParamEntity;
import com.eltavel.sys.api.model.SysUserEntity;
import com.eltavel.sys.api.util.Base64Util;
import com.eltavel.sys.api.util.IpUtils;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.SysMenuVo;
import com.eltavel.sys.api.vo.SysUserVo;
import com.eltavel.sys.api.vo.user.UserLoginReqVO;
import com.eltavel.sys.data.repository.SysParamMapper;
import com.eltavel.sys.data.repository.SysUserMapper;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysMenuService;
import com.eltavel.sys.web.service.SysUserService;

import enums.ConstantsEnums;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import lombok.extern.slf4j.Slf4j;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * (SysUser)表控制层
 *
 */
@RestController
@RequestMapping("sysUser")
@Slf4j
public class SysUserController {

    private static Logger logger = LoggerFactory
        .getLogger(SysUserController.class);
    /**
     * 服务对象
     */
    private final SysUserService sysUserService;

    /**
     * Used only by getPurview to build the menu tree.
     */
    private final SysMenuService sysMenuService;



    @Resource
    private SysUserMapper sysUserMapper;

    @Resource
    private SysParamMapper sysParamMapper;

    /**
     * Spring injects a request-scoped proxy here, so each call on this singleton controller reads
     * the headers and address of the request currently being handled.
     */
    @Resource
    private HttpServletRequest request;

    /**
     * Read only by getCurrentUserInfo, which expects the values stored under token keys to be
     * SysUserEntity instances.
     */
    @Resource
    private RedisTemplate<String, Object> redisTemplate;

    /**
     * Source of the tenant and user id values that handlers stamp onto incoming objects.
     */
    @Autowired
    private CommonRequest commonRequest;

    @ApiOperation(value = "获取图文验证码", httpMethod = "GET", notes = "获取图文验证码")
    @GetMapping("/getVerCode")
    public ResponseData getVercode(
        @RequestParam(required = false, defaultValue = "100") int width,
        @RequestParam(required = false, defaultValue = "40") int height) {
        // Width and height default to 100 and 40 when omitted and go unchanged to the service,
        // which builds the captcha response.
        return sysUserService.getVerCode(width, height);
    }
    /**
     * 用户登陆
     *
     * @return 用户登陆
     */
    @UserOptLogger(operation = "用户模块")
    @ApiOperation(value = "用户登录", httpMethod = "POST", notes = "用户登录")
    @PostMapping("/login")
    public ResponseData loginV2(@RequestBody @Valid UserLoginReqVO userLoginReqVO) {
        // The client address is resolved from the request and overwrites any loginIp the caller
        // put in the body.
        String headerIp = IpUtils.getIpAddr(request);
        userLoginReqVO.setLoginIp(headerIp);
        // The second argument is a fixed string, so every login through this endpoint passes the
        // same value.
        return sysUserService.loginV2(userLoginReqVO,"integrated_management");
    }


    /**
     * 分页查询所有数据
     *
     * @param sysUserDto 查询实体
     * @return 所有数据
     */
    @ApiOperation(value = "用户列表", httpMethod = "GET", notes = "用户列表")
    @GetMapping("/pageList")
    @AntiRefresh
    public ResponseData pageList(SysUserDto sysUserDto) {
        // The tenant from the request context replaces any tenantId bound from query parameters,
        // so the service gets the caller's tenant rather than one chosen by the client.
        sysUserDto.setTenantId(commonRequest.getTenant());
        return ResponseData.success(sysUserService.pageList(sysUserDto));
    }

    /**
     * 新增或者更新
     *
     * @param sysUserEntity 实体对象
     * @return 保存结果
     */
    @PostMapping("/saveUpdate")
    @UserOptLogger(operation = "用户模块")
    @ApiOperation(value = "新增或修改", httpMethod = "POST", notes = "新增或修改")
    public ResponseData saveUpdate(@RequestBody SysUserEntity sysUserEntity) {
        sysUserEntity.setTenantId(commonRequest.getTenant());
        // Both checks reject only null or empty strings; a value of spaces passes because
        // StrUtil.isEmpty does not trim.
        if (StrUtil.isEmpty(sysUserEntity.getUserName())) {
            throw new BusinessException("用户名称userName不能为空！{userName}" + sysUserEntity.getUserName());
        }
        String password = sysUserEntity.getPassword();
        if (StrUtil.isEmpty(password)) {
            throw new BusinessException("用户密码password不能为空！{password}" + sysUserEntity.getPassword());
        }
        //用户名称不能重复
        SysUserEntity one = sysUserService.getOne(Wrappers.<SysUserEntity>lambdaQuery()
                .eq(SysUserEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue())
                .eq(SysUserEntity::getUserName, sysUserEntity.getUserName())
                .ne(sysUserEntity.getId() != null, SysUserEntity::getId, sysUserEntity.getId()));
        // The lookup above matches live records (delete flag zero) with the same name. When an id
        // is present, that record is excluded, so updating a user without renaming it does not
        // clash with itself. Any match means the name is taken.
        if(!StrUtil.isEmptyIfStr(one)){
            throw new BusinessException("用户名称不能重复！{one}" + one);
        }
        // Create time is set only for new records that have no id; on updates it is left as the
        // client sent it.
        if(null == sysUserEntity.getId() ){
            sysUserEntity.setCreateTime(new Date());
        }

        // The plain password is replaced by its Base64 form, taken from the bytes in the platform
        // default charset; the detail endpoints reverse this.
        byte[] bytes = password.getBytes();
        String encode = Base64Util.encode(bytes);
        sysUserEntity.setPassword(encode);
        // saveOrUpdate inserts or updates depending on the id, and its result is what the client
        // receives.
        return ResponseData.success(sysUserService.saveOrUpdate(sysUserEntity)).msg("保存或修改成功");
    }

    /**
     * 修改密码
     *
     * @param dto 实体对象
     * @return 修改结果
     */
    @PostMapping("/editPwd")
    @UserOptLogger(operation = "用户模块")
    @ApiOperation(value = "修改密码", httpMethod = "POST", notes = "修改密码")
    public ResponseData resetPwd(@RequestBody SysUserDto dto) {
        // Without an id the change applies to the calling user, so users can change their own
        // password without sending their id.
        if(dto.getId() == null){
            Integer userId = commonRequest.getUserId();
            dto.setId(userId);
        }
        String password = "";
        Integer editType = dto.getEditType();
        // editType 0 resets to a fixed default password; editType 1 takes the password from the
        // body, which must not be empty.
        if (editType != null && editType == 0) {
            password = "H123456";
        } else if(editType == 1){
            password = dto.getPassword();
            if (StrUtil.isEmpty(password)) {
                throw new BusinessException("用户密码password不能为空！{password}" + dto.getPassword());
            }
        }
        // Encoded the same way as in saveUpdate, so the detail endpoints can decode passwords set
        // by either path.
        byte[] bytes = password.getBytes();
        String encode = Base64Util.encode(bytes);
        dto.setPassword(encode);
        SysUserEntity sysUserEntity=new SysUserEntity();
        // Every matching property of the DTO is copied, so other fields set on it reach updateById
        // together with the id and password.
        BeanUtils.copyProperties(dto,sysUserEntity);
        return ResponseData.success(sysUserService.updateById(sysUserEntity)).msg("密码修改成功");

    }

    /**
     * 用户详情
     *
     * @param id 主键
     * @return 实例对象
     */
    @ApiOperation(value = "详情", httpMethod = "GET", notes = "详情")
    @GetMapping("/getInfo")
    @AntiRefresh
    public ResponseData getInfo(Integer id) {
        if (StrUtil.isEmpty(String.valueOf(id))) {
            throw new BusinessException("用户主键Id不能为空！{id}" + id);
        }
        // Loads the user view, then attaches the system-type parameters of the caller's tenant as
        // a name-to-value map.
        SysUserVo one = sysUserMapper.getUserInfo(id);
        Integer tenantId = commonRequest.getTenant();

        LambdaQueryWrapper<SysParamEntity> paramQueryWrapper = Wrappers.lambdaQuery();
        // The tenant condition is added only when a tenant is known; without one, system
        // parameters of every tenant match.
        paramQueryWrapper
                .eq(tenantId != null, SysParamEntity::getTenantId, tenantId)
                .eq(SysParamEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
                .eq(SysParamEntity::getType, SysParamTypeEnum.SYSTEM_PARAMETER.getValue());

        List<SysParamEntity> paramList = sysParamMapper.selectList(paramQueryWrapper);
        // A LinkedHashMap keeps the row order of the query; if two parameters share a name, the
        // later row's value wins.
        Map<String, String> paramMap = new LinkedHashMap<>();
        for (SysParamEntity param : paramList) {
            paramMap.put(param.getName(), param.getValue());
        }
        one.setParamMap(paramMap);

        // The stored Base64 password is decoded back to text before it is returned.
        if (!StrUtil.isBlankIfStr(one)) {
            byte[] decode = Base64Util.decode(one.getPassword());
            String str = new String(decode);
            one.setPassword(str);
        }

        return ResponseData.success(one);
    }



    /**
     * 线下门诊调用-用户详情
     *
     * @param entity 包含主键的实体
     * @return 实例对象
     */
    @ApiOperation(value = "详情-线下门诊调用", httpMethod = "POST", notes = "详情-线下门诊调用")
    @PostMapping("/getInfoTooutpatient")
    public ResponseData getInfoTooutpatient(@RequestBody SysEasyEntity entity) {
        if (StrUtil.isEmpty(String.valueOf(entity.getId()))) {
            throw new BusinessException("用户主键Id不能为空！{id}" + entity.getId());
        }
        // Same lookup and password decoding as getInfo, but without the tenant parameter map.
        SysUserVo one = sysUserMapper.getUserInfo(Integer.valueOf(entity.getId()));
        if (!StrUtil.isBlankIfStr(one)) {
            byte[] decode = Base64Util.decode(one.getPassword());
            String str = new String(decode);
            one.setPassword(str);
        }
        return ResponseData.success(one);
    }

    /**
     * 批量删除
     *
     * @param ids 主键集合
     * @return 删除结果
     */
    @UserOptLogger(operation = "用户模块")
    @PostMapping("/removeSysUser")
    @ApiOperation(value = "批量删除", httpMethod = "POST", notes = "批量删除")
    public ResponseData removeSysUser(
        @ApiParam(value = "主键集合", required = true) @RequestBody Long[] ids) {

        // The id array goes to the service as sent, and the service's result is echoed with a
        // fixed message.
        return ResponseData.success(sysUserService.removeSysUser(ids)).msg("删除成功");
    }


    /**
     * 初始化权限数据
     *
     * @return 管理员用户及菜单数据
     */
    @ApiOperation(value = "详情", httpMethod = "GET", notes = "详情")
    @GetMapping("/getPurview")
    @AntiRefresh
    public ResponseData getPurview() {

        Map<Object, Object> map = new HashMap<>();
        // Picks the live user named admin in the caller's tenant. The appended limit 1 keeps
        // getOne from failing on duplicates, and the result is null when no such user exists.
        SysUserEntity sysUserEntity = sysUserService.getOne(Wrappers.<SysUserEntity>lambdaQuery()
                .eq(SysUserEntity::getUserName, "admin")
                .eq(SysUserEntity::getTenantId, commonRequest.getTenant())
                .eq(SysUserEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue())
                .last(" limit 1")
        );
        map.put("sysUser", sysUserEntity);
        SysMenuEntity menuEntity = new SysMenuEntity();
        // An empty SysMenuEntity is passed as the filter, so this endpoint asks for the tree with
        // no criteria set.
        List<SysMenuVo> sysMenuVos = sysMenuService.querySysMenuTree(menuEntity);
        map.put("sysMenu",sysMenuVos);
        // The response data carries two keys, sysUser for the admin record and sysMenu for the
        // menu tree.
        return ResponseData.success(map);
    }

    @PostMapping("/getCurrent/userInfo")
    @AntiRefresh
    public ResponseData getCurrentUserInfo() {

        // The detailToken header value is used directly as the Redis key, and the cached value is
        // cast to SysUserEntity; a key with no entry yields null data.
        String token = request.getHeader("detailToken");
        SysUserEntity entity = (SysUserEntity) redisTemplate.opsForValue().get(token);
        return ResponseData.success(entity);
    }

    /**
     * Constructor injection sets the two final service fields; the remaining dependencies are
     * field-injected by the container.
     */
    public SysUserController(SysUserService sysUserService, SysMenuService sysMenuService) {
        this.sysUserService = sysUserService;
        this.sysMenuService = sysMenuService;
    }
}
