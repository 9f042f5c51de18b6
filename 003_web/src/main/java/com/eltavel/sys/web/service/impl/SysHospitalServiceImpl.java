/*
 * Manages hospital records through MyBatis-Plus and builds everything a new hospital needs. Saving
 * inserts the hospital and links it to its organization. It then uses that link row's id as the
 * tenant id, writes it back, and creates an admin user, the user–hospital link, a doctor row, a
 * role and the user–role link, all in one transaction. Listing fills in each page row's type label
 * from dictionary values. The tree query attaches departments with doctors to each hospital and
 * caches the result in Redis under the query's JSON, while admin removal sets the admin's hospital
 * status to "1" and drops that user's hospital binding.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.department.SysDepartmentDTO;
import com.eltavel.sys.api.dto.hospital.SysHospitalDTO;
import com.eltavel.sys.api.dto.hospital.SysHospitalSaveDTO;
import com.eltavel.sys.api.dto.hospital.SysHospitalUpdateDTO;
import com.eltavel.sys.api.dto.organhos.SysOranHospitalSaveDto;
import com.eltavel.sys.api.enums.SysCommonEnum;
import com.eltavel.sys.api.enums.SysHospitalEnum;
import com.eltavel.sys.api.enums.SysOrganHospitalEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysDoctorEntity;
import com.eltavel.sys.api.model.SysOranHospitalEntity;
import com.eltavel.sys.api.model.SysRoleEntity;
import com.eltavel.sys.api.model.SysUserEntity;
import com.eltavel.sys.api.model.SysUserRoleEntity;
import com.eltavel.sys.api.model.dict.SysDictValueEntity;
import com.eltavel.sys.api.model.hospital.SysHospitalEntity;
import com.eltavel.sys.api.model.hospital.SysHospitalUserEntity;
import com.eltavel.sys.api.util.Base64Util;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.SystemConstants;
import com.eltavel.sys.api.vo.SysUserVo;
import com.eltavel.sys.api.vo.department.SysDepartmentVo;
import com.eltavel.sys.api.vo.hospital.SysHospitalVo;
import com.eltavel.sys.data.repository.SysDictValueMapper;
import com.eltavel.sys.data.repository.SysDoctorMapper;
import com.eltavel.sys.data.repository.SysHospitalMapper;
import com.eltavel.sys.data.repository.SysHospitalUserMapper;
import com.eltavel.sys.data.repository.SysOranHospitalMapper;
import com.eltavel.sys.data.repository.SysRoleMapper;
import com.eltavel.sys.data.repository.SysUserMapper;
import com.eltavel.sys.data.repository.SysUserRoleMapper;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDepartmentService;
import com.eltavel.sys.web.service.SysHospitalService;
import com.eltavel.sys.web.service.SysOranHospitalService;

import enums.ConstantsEnums;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * SysHospitalService
 * </p>
 *
 */
@Service
public class SysHospitalServiceImpl extends ServiceImpl<SysHospitalMapper, SysHospitalEntity> implements SysHospitalService {

    /**密码*/
    private static final String password = "H123456";

    Logger logger = LoggerFactory.getLogger(SysHospitalServiceImpl.class);

    @Resource
    private SysHospitalMapper sysHospitalMapper;

    @Resource
    private SysDepartmentService sysDepartmentService;

    @Resource
    private RedisTemplate<String,Object> redisTemplate;

    @Resource
    private SysUserMapper sysUserMapper;

    @Resource
    private SysDoctorMapper sysDoctorMapper;

    @Resource
    private SysRoleMapper sysRoleMapper;

    @Resource
    private SysUserRoleMapper sysUserRoleMapper;

    @Resource
    private SysHospitalUserMapper sysHospitalUserMapper;

    @Resource
    private SysDictValueMapper sysDictValueMapper;

    @Resource
    private CommonRequest commonRequest;

    @Resource
    private SysOranHospitalService sysOranHospitalService ;

    @Resource
    private SysOranHospitalMapper sysOranHospitalMapper ;


    /**
     * The order of steps matters. The hospital must be inserted first so its generated id can go
     * into the organization link, and that link's id becomes the tenant id. The annotation rolls
     * back for BusinessException as well as for Spring's default unchecked exceptions.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysHospitalSave(SysHospitalSaveDTO dto) {
        // The duplicate-name check uses the caller's tenant id, before that tenant id is replaced
        // with the new one further down.
        checkHospitalName(dto.getHospitalName(), dto.getTenantId());
        SysHospitalEntity entity = new SysHospitalEntity();
        // copyProperties fills the matching fields, then each of the three image and license
        // fields is overwritten with its JSON text when the DTO holds a value.
        BeanUtils.copyProperties(dto, entity);
        if (null != dto.getHospitalPicture()) {
            entity.setHospitalPicture(JSON.toJSONString(dto.getHospitalPicture()));
        }
        if (null != dto.getPracticingLicense()) {
            entity.setPracticingLicense(JSON.toJSONString(dto.getPracticingLicense()));
        }
        if (null != dto.getBusinessLicense()) {
            entity.setBusinessLicense(JSON.toJSONString(dto.getBusinessLicense()));
        }
        int insertCount = sysHospitalMapper.insert(entity);
        ExceptionUtils.createException(logger, insertCount, SysHospitalEnum.SYS_HOSPITAL_INSERT_ERROR.getCode(), SysHospitalEnum.SYS_HOSPITAL_INSERT_ERROR.getName());
        // The tenant id is the generated id of the organization–hospital link row, not of the
        // hospital; for example, hospital id 12 with link id 5 gives tenant 5.
        int tenantId = insertOrganHospital(entity);

        entity.setTenantId(tenantId);
        // updateById writes the new tenant id onto the hospital row inserted just above.
        int updateCount = sysHospitalMapper.updateById(entity);
        ExceptionUtils.createException(logger, updateCount, SysHospitalEnum.SYS_HOSPITAL_UPDATE_TENANT_ID_ERROR.getCode(), SysHospitalEnum.SYS_HOSPITAL_UPDATE_TENANT_ID_ERROR.getName());
        // insertUser and insertDoctor read the tenant id from the DTO, and insertRole reads it
        // from the entity, so both must be set before those calls.
        dto.setTenantId(tenantId);
        SysUserEntity sysUserEntity = insertUser(dto);

        /**用户医院中间表*/
        insertHospitalUser(sysUserEntity, entity);

        insertDoctor(dto, sysUserEntity);
        /**角色表*/
        SysRoleEntity sysRoleEntity = insertRole(entity);

        insertUserRole(sysUserEntity, sysRoleEntity);
    }





    /**
     * Type labels come from dictionary rows of type sys_hospital_type that belong to the caller's
     * tenant or have common "0", grouped by their value.
     */
    @Override
    public IPage<SysHospitalVo> sysHospitalSelect(Page page, SysHospitalDTO dto) {
        List<SysDictValueEntity> typeList = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery().eq(SysDictValueEntity::getType, "sys_hospital_type").and(query -> {
            LambdaQueryWrapper<SysDictValueEntity> w = query.eq(SysDictValueEntity::getTenantId, dto.getTenantId()).or().eq(SysDictValueEntity::getCommon, "0");
        }));
        System.out.println(typeList);
        Map<String, List<SysDictValueEntity>> collect = typeList.stream().collect(Collectors.groupingBy(SysDictValueEntity::getValue));
        IPage<SysHospitalVo> sysHospitalVoIPage = sysHospitalMapper.sysHospitalQuery(page, dto);
        // Each page row gets the label of the first dictionary row whose value matches its
        // hospitalType. If a tenant row and a common row share a value, the database order
        // decides; a type with no match leaves the name unset.
        for (SysHospitalVo e : sysHospitalVoIPage.getRecords()) {
            List<SysDictValueEntity> sysDictValueEntities = collect.get(e.getHospitalType());
            if (!CollectionUtils.isEmpty(sysDictValueEntities)) {
                e.setHospitalTypeName(sysDictValueEntities.get(0).getLabel());
            }
        }
        return sysHospitalVoIPage;
    }

    /**
     * The stored row is read first so the name check runs only when the name changes; keeping the
     * current name would otherwise match the row itself.
     */
    @Override
    public void sysHospitalUpdate(SysHospitalUpdateDTO dto) {
        SysHospitalEntity oldEntity = sysHospitalMapper.selectById(dto.getId());
        if (!oldEntity.getHospitalName().equals(dto.getHospitalName())) {
            checkHospitalName(dto.getHospitalName(), dto.getTenantId());
        }
        SysHospitalEntity entity = new SysHospitalEntity();
        BeanUtils.copyProperties(dto, entity);
        if (null != dto.getHospitalPicture()) {
            entity.setHospitalPicture(JSON.toJSONString(dto.getHospitalPicture()));
        }
        if (null != dto.getPracticingLicense()) {
            entity.setPracticingLicense(JSON.toJSONString(dto.getPracticingLicense()));
        }
        if (null != dto.getBusinessLicense()) {
            entity.setBusinessLicense(JSON.toJSONString(dto.getBusinessLicense()));
        }
        int updateCount = sysHospitalMapper.updateById(entity);
        ExceptionUtils.createException(logger, updateCount, SysHospitalEnum.SYS_HOSPITAL_UPDATE_ERROR.getCode(), SysHospitalEnum.SYS_HOSPITAL_UPDATE_ERROR.getName());
    }

    /**
     * A null or empty id array is rejected before the mapper's batch delete runs.
     */
    @Override
    public void sysHospitalDelete(Integer[] ids) {
        if (ArrayUtil.isEmpty(ids)) {
            throw new BusinessException(SysCommonEnum.ARRAY_LENGTH_IS_ZERO.getCode(), SysCommonEnum.ARRAY_LENGTH_IS_ZERO.getName());
        }
        int deleteCount = sysHospitalMapper.sysHospitalDelete(ids);
        ExceptionUtils.createException(logger, deleteCount, SysHospitalEnum.SYS_HOSPITAL_UPDATE_ERROR.getCode(), SysHospitalEnum.SYS_HOSPITAL_UPDATE_ERROR.getName());
    }

    /**
     * name check
     *
     * @param name     name
     * @param tenantId tenantId
     */
    public void checkHospitalName(String name, Integer tenantId) {
        // Any row with the same name and tenant whose delete flag equals DEL_FLAG_ZERO counts as a
        // clash; rows with another flag value are ignored.
        List<SysHospitalEntity> sysHospitalEntity = sysHospitalMapper.selectList(Wrappers.<SysHospitalEntity>lambdaQuery().eq(SysHospitalEntity::getHospitalName, name).eq(SysHospitalEntity::getTenantId, tenantId).eq(SysHospitalEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue()));
        if (!CollectionUtils.isEmpty(sysHospitalEntity)) {
            ExceptionUtils.createException(logger, Boolean.TRUE, SysHospitalEnum.SYS_HOSPITAL_NAME_ALREADY_EXISTS.getCode(), SysHospitalEnum.SYS_HOSPITAL_NAME_ALREADY_EXISTS.getName());
        }
    }

    /**
     * The JSON form of the query DTO is the cache key, so equal filters share one entry. A hit
     * rewrites the entry with the same expiry, so an entry that keeps being read stays cached.
     */
    @Override
    public List<SysHospitalVo> getBigTree(SysHospitalDTO hosdto) {
        String key = JSON.toJSONString(hosdto);
        Object object = redisTemplate.opsForValue().get(key);
        if (null != object) {
            redisTemplate.opsForValue().set(key, object, SystemConstants.REDIS_EXPIRE_TIME, TimeUnit.SECONDS);
            return (List<SysHospitalVo>)object;
        }
        // A page size of -1 makes MyBatis-Plus return all rows with no limit.
        Page<SysDepartmentVo> page =new Page<>(1, -1);
        List<SysHospitalVo> hosList = sysHospitalMapper.sysHospitalSelect(page, hosdto);
        SysDepartmentDTO deptDTO = new SysDepartmentDTO();
        if (!CollectionUtils.isEmpty(hosList)) {
            // One DTO is reused with only its hospital id changed, and the department service is
            // called once per hospital.
            for (SysHospitalVo n : hosList) {
                deptDTO.setHospitalId(n.getId());
                List<SysDepartmentVo> deptList = sysDepartmentService.sysDepartmentAndDoctorSelect(deptDTO);
                n.setDeptList(deptList);
            }
        }
        // The result is cached even when the list is empty.
        redisTemplate.opsForValue().set(key, hosList, SystemConstants.REDIS_EXPIRE_TIME, TimeUnit.SECONDS);
        return hosList;
    }

    /**
     * Reads the user's binding. If there is none, hospitalId stays 0 and the status update targets
     * id 0.
     */
    @Override
    public void deleteHospitalAdmin(Integer id) {
        //查询该管理员所绑定的医院
        Integer hospitalId = 0;
        // selectOne expects at most one binding per user, and MyBatis-Plus raises an error when
        // several rows match.
        SysHospitalUserEntity hospitalUserEntity = sysHospitalUserMapper.selectOne(Wrappers.<SysHospitalUserEntity>lambdaQuery().eq(SysHospitalUserEntity::getUserId, id));
        // isEmptyIfStr on a non-string object is true only for null, so this works as a null
        // check.
        if (!StrUtil.isEmptyIfStr(hospitalUserEntity)) {
            hospitalId = hospitalUserEntity.getHospitalId();
        }
        SysHospitalEntity hospitalEntity = new SysHospitalEntity();
        // Only status is set on the otherwise empty entity. Under MyBatis-Plus's default field
        // strategy, null fields are left out of the update.
        hospitalEntity.setStatus("1");
        baseMapper.update(hospitalEntity, Wrappers.<SysHospitalEntity>lambdaQuery().eq(SysHospitalEntity::getId, hospitalId));
        /**删除该管理员的绑定关系*/
        sysHospitalUserMapper.delete(Wrappers.<SysHospitalUserEntity>lambdaQuery().eq(SysHospitalUserEntity::getUserId, id));

    }

    @Override
    public IPage<SysUserVo> getHospitalAdmin(Page<SysUserVo> page, Integer id) {
        IPage<SysUserVo> list = sysHospitalMapper.getHospitalAdmin(page, id);
        return list;
    }

    /**新增医院所属机构关系*/
    private int insertOrganHospital(SysHospitalEntity entity){
        // Returns the link row's generated id, which MyBatis-Plus fills in on insert;
        // sysHospitalSave uses it as the tenant id.
        SysOranHospitalSaveDto dto = new SysOranHospitalSaveDto() ;
        dto.setOrganId(entity.getOrganId());
        dto.setHospitalId(entity.getId());
        SysOranHospitalEntity ohEntity = BeanUtil.copy(dto, SysOranHospitalEntity.class);
        int organHospitalCount = sysOranHospitalMapper.insert(ohEntity);
        ExceptionUtils.createException(logger, organHospitalCount, SysOrganHospitalEnum.SYS_ORGAN_HOSPITAL_INSERT_ERROR.getCode(), SysHospitalEnum.SYS_HOSPITAL_INSERT_ERROR.getName());

        return ohEntity.getId();
    }

    private SysUserEntity insertUser(SysHospitalSaveDTO dto) {
        // The save is rejected when a user whose delete flag equals DEL_FLAG_ZERO already has the
        // admin phone number.
        List<SysUserEntity> sysUserEntities = sysUserMapper.selectList(Wrappers.<SysUserEntity>lambdaQuery()
                .eq(SysUserEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue())
                .eq(SysUserEntity::getPhone, dto.getUserPhone()));
        if(!CollectionUtils.isEmpty(sysUserEntities)){
            throw new BusinessException("邀请默认管理员手机号已存在！");
        }
        SysUserEntity sysUserEntity = new SysUserEntity();
        // The admin name serves as both user name and nick name. The password is the class's fixed
        // constant passed through Base64Util.passwordEncode.
        sysUserEntity.setUserName(dto.getUserName());
        sysUserEntity.setNickName(dto.getUserName());
        sysUserEntity.setPhone(dto.getUserPhone());
        sysUserEntity.setTenantId(dto.getTenantId());
        sysUserEntity.setPassword(Base64Util.passwordEncode(password));
        int sysUserCount = sysUserMapper.insert(sysUserEntity);
        ExceptionUtils.createException(logger, sysUserCount, SysHospitalEnum.SYS_HOSPITAL_ADD_ADMIN_ERROR.getCode(), SysHospitalEnum.SYS_HOSPITAL_ADD_ADMIN_ERROR.getName());
        return sysUserEntity;
    }

    private void insertHospitalUser(SysUserEntity sysUserEntity, SysHospitalEntity entity) {
        SysHospitalUserEntity sysHospitalUserEntity = new SysHospitalUserEntity();
        sysHospitalUserEntity.setUserId(sysUserEntity.getId());
        sysHospitalUserEntity.setHospitalId(entity.getId());
        // The link takes its tenant id from the user, which insertUser copied from the DTO.
        sysHospitalUserEntity.setTenantId(sysUserEntity.getTenantId());
        sysHospitalUserEntity.setCreateTime(new Date());
        sysHospitalUserEntity.setUpdateTime(new Date());
        int hospitalUserCount = sysHospitalUserMapper.insert(sysHospitalUserEntity);
        ExceptionUtils.createException(logger, hospitalUserCount, SysHospitalEnum.SYS_HOSPITAL_ADD_HOSPITAL_USER_ERROR.getCode(), SysHospitalEnum.SYS_HOSPITAL_ADD_HOSPITAL_USER_ERROR.getName());
    }

    /**添加医生表*/
    private void insertDoctor(SysHospitalSaveDTO dto, SysUserEntity sysUserEntity) {
        SysDoctorEntity sysDoctorEntity = new SysDoctorEntity();
        sysDoctorEntity.setUserId(sysUserEntity.getId());
        sysDoctorEntity.setUserName(dto.getUserName());
        sysDoctorEntity.setPhone(dto.getUserPhone());
        sysDoctorEntity.setTenantId(dto.getTenantId());
        int sysDoctorCount = sysDoctorMapper.insert(sysDoctorEntity);
        ExceptionUtils.createException(logger, sysDoctorCount, SysHospitalEnum.SYS_HOSPITAL_ADD_DOCTOR_ERROR.getCode(), SysHospitalEnum.SYS_HOSPITAL_ADD_DOCTOR_ERROR.getName());
    }

    private SysRoleEntity insertRole(SysHospitalEntity entity) {
        SysRoleEntity sysRoleEntity = new SysRoleEntity();
        // The role name is the hospital name followed by a fixed admin suffix.
        sysRoleEntity.setRoleName(entity.getHospitalName() + "-管理员");
        sysRoleEntity.setTenantId(entity.getTenantId());
        int sysRoleCount = sysRoleMapper.insert(sysRoleEntity);
        ExceptionUtils.createException(logger, sysRoleCount, SysHospitalEnum.SYS_HOSPITAL_ADD_ROLE_ERROR.getCode(), SysHospitalEnum.SYS_HOSPITAL_ADD_ROLE_ERROR.getName());
        return sysRoleEntity;
    }

    /**
     * 用户角色绑定 新增
     *
     * @param sysUserEntity   user
     * @param sysRoleEntity   sysRoleEntity
     */
    private void insertUserRole(SysUserEntity sysUserEntity, SysRoleEntity sysRoleEntity) {
        SysUserRoleEntity sysUserRoleEntity = new SysUserRoleEntity();
        sysUserRoleEntity.setUserId(sysUserEntity.getId());
        sysUserRoleEntity.setRoleId(sysRoleEntity.getId());
        sysUserRoleEntity.setTenantId(sysUserEntity.getTenantId());
        int sysUserRoleCount = sysUserRoleMapper.insert(sysUserRoleEntity);
        ExceptionUtils.createException(logger, sysUserRoleCount, SysHospitalEnum.SYS_HOSPITAL_ADD_USER_ROLE_ERROR.getCode(), SysHospitalEnum.SYS_HOSPITAL_ADD_USER_ROLE_ERROR.getName());

    }
}
