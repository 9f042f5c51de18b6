/*
 * Exposes the REST endpoints under sysDoctor for doctor accounts: listing and paging, detail
 * lookups, status changes, create/update, and three import routes. A doctor is stored across four
 * linked records: a user row, a doctor row pointing at it by userId, one user-role row per role,
 * and a hospital-user row. Every path that creates a doctor saves the user first, because its id
 * feeds the other three. Most endpoints take the tenant from CommonRequest; dataCenter, the JSFK
 * imports and querySysDoctorInfo fix it at 1, and withoutSelectPageList uses whatever tenant the
 * body carries. saveUpdate and importDoctorExcel rely on @Transactional for rollback, while the
 * two JSFK imports drive PlatformTransactionManager by hand.
 */
package com.eltavel.sys.web.mvc.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.DoctorOnlineDto;
import com.eltavel.sys.api.dto.SysDoctorDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysDoctorEntity;
import com.eltavel.sys.api.model.SysDoctorEntityVO;
import com.eltavel.sys.api.model.SysRoleEntity;
import com.eltavel.sys.api.model.SysUserEntity;
import com.eltavel.sys.api.model.SysUserRoleEntity;
import com.eltavel.sys.api.model.department.SysDepartmentEntity;
import com.eltavel.sys.api.model.hospital.SysHospitalEntity;
import com.eltavel.sys.api.model.hospital.SysHospitalUserEntity;
import com.eltavel.sys.api.model.ward.SysDoctorWardEntity;
import com.eltavel.sys.api.util.Base64Util;
import com.eltavel.sys.api.util.EasyExcelUtil;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.DictValueVo;
import com.eltavel.sys.api.vo.SysDoctorIdVo;
import com.eltavel.sys.api.vo.SysDoctorImportExcel;
import com.eltavel.sys.api.vo.SysDoctorVo;
import com.eltavel.sys.api.vo.department.SysDepartmentVo;
import com.eltavel.sys.data.repository.SysDictMapper;
import com.eltavel.sys.data.repository.SysDoctorWardMapper;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.mvc.utils.aes.DecryptRequest;
import com.eltavel.sys.web.mvc.utils.aes.EncryptResponse;
import com.eltavel.sys.web.service.SysDepartmentService;
import com.eltavel.sys.web.service.SysDoctorService;
import com.eltavel.sys.web.service.SysHospitalService;
import com.eltavel.sys.web.service.SysHospitalUserService;
import com.eltavel.sys.web.service.SysRoleService;
import com.eltavel.sys.web.service.SysUserRoleService;
import com.eltavel.sys.web.service.SysUserService;

import enums.ConstantsEnums;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 医生表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("sysDoctor")
public class SysDoctorController {

    /**
     * Used by the two JSFK import endpoints to record the exception before they roll back.
     */
    private static final Logger log = LoggerFactory.getLogger(SysDoctorController.class);
    private static Logger logger = LoggerFactory.getLogger(SysDoctorController.class);

    /**
     * Default password given to every account created in this controller. It is passed through
     * Base64Util.encode before being stored on the user row.
     */
    private static final String password = "H123456";
    /**
     * The final collaborators are filled by the constructor at the end of the class.
     */
    private final SysDoctorService sysDoctorService;
    private final SysUserService sysUserService;
    private final SysUserRoleService sysUserRoleService;
    private final SysDepartmentService sysDepartmentService;
    private final SysRoleService sysRoleService;
    private final SysDictMapper sysDictMapper;
    /**
     * Injected by field rather than through the constructor. saveUpdate uses it to delete and
     * batch-insert doctor-ward link rows.
     */
    @Resource
    private SysDoctorWardMapper sysDoctorWardMapper;
    private final SysHospitalService sysHospitalService;

    /**
     * Dictionary type keys used by importDoctorExcel to turn the duty and title text from a sheet
     * row into stored dictionary values.
     */
    private static final String dictDuties ="sys_doctor_duties" ;
    private static final String  doctorTitle="sys_doctor_title";

    private final SysHospitalUserService sysHospitalUserService;

    /**
     * Supplies the current request's tenant, user id and user name.
     */
    private final CommonRequest commonRequest;

    /**
     * Used only by the JSFK import endpoints, which open, commit and roll back their transactions
     * explicitly.
     */
    private final PlatformTransactionManager transactionManager;

    /**
     * Thin pass-through; the update rules live in SysDoctorService.updateVisitDeptPositionById.
     */
    @ApiOperation(value = "根据医生编号更新对应的接诊位置")
    @PostMapping("/updateVisitDeptPositionById")
    public ResponseData updateVisitDeptPositionById(@RequestBody SysDoctorDto dto){
        sysDoctorService.updateVisitDeptPositionById(dto);
        return ResponseData.success("医生接诊位置已更新");
    }

    /**
     * The tenant is overwritten with the caller's own tenant, so a tenantId sent in the body has
     * no effect.
     */
    @ApiOperation(value = "根据条件查询医生列表信息")
    @PostMapping("/selectListByCondition")
    public ResponseData selectListByCondition(@RequestBody SysDoctorDto dto){
        dto.setTenantId(commonRequest.getTenant());
        return ResponseData.success(sysDoctorService.selectListByCondition(dto));
    }


    /**
     * Returns the full, unpaged doctor list for a fixed filter set, as records only, without the
     * page wrapper.
     */
    @ApiOperation(value = "医生列表", httpMethod = "GET", notes = "医生列表")
    @GetMapping("/dataCenter")
    public ResponseData dataCenter() {

        // 获取当前时间
        LocalDateTime currentTime = LocalDateTime.now();
        // 定义格式
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // 格式化当前时间
        String formattedTime = currentTime.format(formatter);

        // A negative page size makes MyBatis-Plus skip the LIMIT, so every matching row comes back
        // in one page.
        Page page = new Page();
        page.setSize(-1);
        SysDoctorDto sysDoctorDto = new SysDoctorDto();

        // The tenant and filter values are hard-coded here rather than read from the request, so
        // this endpoint ignores the caller's tenant.
        sysDoctorDto.setTenantId(1);
        sysDoctorDto.setDuties("0");
        sysDoctorDto.setDataCenter("AA");
        sysDoctorDto.setRoleId("14");
        IPage iPage = sysDoctorService.pageList(page, sysDoctorDto);

        // Only the record list is returned; total and page counts from iPage are dropped.
        List<SysDoctorVo> records = iPage.getRecords();
        return ResponseData.success(records);
    }




    /**
     * 分页查询所有数据
     *
     * @param page         分页对象
     * @param sysDoctorDto 查询实体
     * @return 所有数据
     */
    @DecryptRequest
    @EncryptResponse
    @ApiOperation(value = "医生列表", httpMethod = "GET", notes = "医生列表")
    @GetMapping("/pageList")
    @AntiRefresh
    public ResponseData pageList(Page page, SysDoctorDto sysDoctorDto) {
        // The tenant from CommonRequest replaces any tenantId bound from query parameters before
        // the service builds its query.
        Integer tenantId = commonRequest.getTenant();
        sysDoctorDto.setTenantId(tenantId);
        return ResponseData.success(sysDoctorService.pageList(page, sysDoctorDto));

    }

    /**
     * 外部调用
     * @param dto 查询实体
     * @return 医生列表
     */
    @ApiOperation(value = "外部调用查询医生列表")
    @PostMapping("/withoutSelectPageList")
    public ResponseData withoutSelectPageList(@RequestBody SysDoctorDto dto) {
        // Unlike pageList, no tenant is forced here: the service filters with whatever tenantId
        // the body holds. Size -1 again disables paging.
        Page page = new Page();
        page.setSize(-1);
        return ResponseData.success(sysDoctorService.pageList(page, dto));

    }

    /**
     * 保存和修改
     *
     * @param sysDoctorDto 实体对象
     * @return 保存和修改 返回统一对象
     */
    @UserOptLogger(operation = "医生模块")
    @PostMapping("/saveUpdate")
    @Transactional(rollbackFor = Exception.class)
    @ApiOperation(value = "新增或修改", httpMethod = "POST", notes = "新增或修改")
    public ResponseData saveUpdate(@RequestBody SysDoctorDto sysDoctorDto) {

        // Creates a doctor when the DTO has no id, and otherwise updates the existing user,
        // doctor, roles and hospital link. Both branches then replace ward links from wardIds.
        // @Transactional(rollbackFor = Exception.class) rolls back all of these writes if any step
        // throws.
        Integer tenantId = commonRequest.getTenant();
        //操作者-id name
        Integer operatorId = commonRequest.getUserId();
        String operatorName = commonRequest.getUserName();
        //首先存入到用户表-获得id 后 需要给doctor 表赋值
        SysUserEntity sysUserEntity = new SysUserEntity();
        // Computed up front but only applied on the insert branch; updates leave the stored
        // password untouched unless the DTO carries one.
        byte[] bytes = password.getBytes();
        String encode = Base64Util.encode(bytes);
        // Copies every same-named property from the DTO, so the user and doctor entities start
        // with identical field values. Ids and tenant are set per branch afterwards.
        BeanUtils.copyProperties(sysDoctorDto, sysUserEntity);
        //再存入到 医生表
        SysDoctorEntity doctorEntity = new SysDoctorEntity();
        // This entity's id becomes the doctorId of the ward links written at the end of the
        // method, on both branches.
        BeanUtils.copyProperties(sysDoctorDto, doctorEntity);
        SysUserRoleEntity sysUserRoleEntity = new SysUserRoleEntity();
        SysHospitalUserEntity hospitalUserEntity = new SysHospitalUserEntity();
        // A null id selects insert; any non-null id is treated as an update of that doctor row.
        if (null == sysDoctorDto.getId()) {
            //新增 检查必填项和手机号是否重复
            if (StrUtil.isEmpty(sysDoctorDto.getUserName())) {
                throw new BusinessException("成员名称doctorName不能为空！{" + "doctorName}");
            }

            if (StrUtil.isEmpty(sysDoctorDto.getPhone())) {
                throw new BusinessException("手机号phone不能为空！{" + "phone}");
            }

            if (StrUtil.isEmpty(sysDoctorDto.getDepartmentId())) {
                throw new BusinessException("科室表主键departmentId不能为空！{" + "departmentId}");
            }

            if (StrUtil.isEmpty(sysDoctorDto.getHospitalId())) {
                throw new BusinessException("医院用户表医院hospitalId不能为空！{" + "hospitalId}");
            }

            // Duplicate check compares only phone, and only among rows whose delFlag equals
            // DEL_FLAG_ZERO. Soft-deleted doctors with the same phone do not block a new one. The
            // " limit 1" keeps getOne from seeing multiple rows.
            SysDoctorEntity one = sysDoctorService.getOne(Wrappers.<SysDoctorEntity>lambdaQuery()
                    .eq(SysDoctorEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue())
                    .eq(SysDoctorEntity::getPhone, sysDoctorDto.getPhone())
                    .last(" limit 1"));
            // isEmptyIfStr on a non-string object is true only for null, so this throws whenever a
            // matching doctor row exists.
            if (!StrUtil.isEmptyIfStr(one)) {
                throw new BusinessException("医生名称/手机号不能重复！{one}" + one);
            }

            // The user is saved before the doctor because its generated id is read right after
            // save and stored as the doctor's userId and in the role and hospital links.
            sysUserEntity.setPassword(encode);
            sysUserEntity.setTenantId(tenantId);
            sysUserEntity.setCreateTime(new Date());
            //新增
            sysUserService.save(sysUserEntity);
            //获取id
            Integer id = sysUserEntity.getId();
            // New doctors are written with delFlag "0" and status "0", matching the DEL_FLAG_ZERO
            // filter used by the duplicate check and getInfo.
            doctorEntity.setTenantId(tenantId);
            //医生与用户关联 id
            doctorEntity.setUserId(id);

            doctorEntity.setUpdateTime(new Date());

            doctorEntity.setCreateTime(new Date());

            doctorEntity.setDelFlag("0");
            doctorEntity.setStatus("0");
            //医生表
            sysDoctorService.save(doctorEntity);
            // One entity object is reused for every role row; only roleId changes between saves.
            sysUserRoleEntity.setTenantId(tenantId);
            //用户角色关联
            sysUserRoleEntity.setUserId(id);
            //角色列表
            String[] roleIds = sysDoctorDto.getRoleIds();

            // Each entry of roleIds must parse as an integer. For example, ["2","5"] produces two
            // user-role rows for the new user id.
            for (String ids : roleIds) {
                // Clears any id left on the shared entity by the previous save, so each pass
                // inserts a new row instead of targeting the last one.
                sysUserRoleEntity.setId(null);
                sysUserRoleEntity.setRoleId(Integer.valueOf(ids));
                sysUserRoleEntity.setTenantId(tenantId);
                sysUserRoleEntity.setCreateTime(new Date());
                sysUserRoleService.save(sysUserRoleEntity);
            }
            //医院用户表
            hospitalUserEntity.setTenantId(tenantId);
            // hospitalId arrives as a string and is parsed here. The earlier emptiness check only
            // rules out null or "", not non-numeric text.
            hospitalUserEntity.setUserId(id);
            hospitalUserEntity.setHospitalId(Integer.valueOf(sysDoctorDto.getHospitalId()));
            hospitalUserEntity.setCreateTime(new Date());
            sysHospitalUserService.save(hospitalUserEntity);

        } else {
            // The update branch re-validates only hospitalId; name, phone and department are not
            // required here.
            String hospitalId = sysDoctorDto.getHospitalId();
            if (StrUtil.isEmpty(hospitalId)) {
                throw new BusinessException("所属医院hospitalId不能为空！{" + "hospitalId}=");
            }
            // The user row is addressed by the DTO's userId, not by the doctor id. The caller must
            // send both for an update.
            Integer userId = sysDoctorDto.getUserId();
            //获得角色列表
            String[] roleIds = sysDoctorDto.getRoleIds();
            //修改
            sysUserEntity.setTenantId(tenantId);
            // No password is set, so the stored one is kept whenever the DTO's copied password
            // field is null.
            sysUserEntity.setUpdateTime(new Date());

            // Overrides the doctor id that copyProperties may have placed on the user entity.
            // Without this, saveOrUpdate would write to the user whose id equals the doctor id.
            sysUserEntity.setId(userId);
            sysUserService.saveOrUpdate(sysUserEntity);
            // doctorEntity still carries the DTO's id, so saveOrUpdate updates that doctor row.
            doctorEntity.setTenantId(tenantId);

            doctorEntity.setUpdateTime(new Date());
            //医生表
            sysDoctorService.saveOrUpdate(doctorEntity);
            //先删除原有角色再重新保存
            sysUserRoleService.deleteUserRole(userId);
            // Roles are fully replaced: deleteUserRole removed every existing link for this user,
            // and each roleIds entry is inserted afresh, with the id cleared per pass.
            for (String ids : roleIds) {
                sysUserRoleEntity.setId(null);
                sysUserRoleEntity.setUserId(userId);
                sysUserRoleEntity.setTenantId(tenantId);
                sysUserRoleEntity.setRoleId(Integer.valueOf(ids));
                sysUserRoleEntity.setCreateTime(new Date());
                sysUserRoleEntity.setUpdateTime(new Date());
                sysUserRoleService.save(sysUserRoleEntity);
            }
            //判断医院用户表是否存在  如存在则修改自身院  不存在则增加自身院
            SysHospitalUserEntity one = sysHospitalUserService.getOne(Wrappers.<SysHospitalUserEntity>lambdaQuery()
                    .eq(SysHospitalUserEntity::getUserId, userId));
            // The hospital link is kept at one row per user: updated in place by userId if found,
            // inserted otherwise.
            hospitalUserEntity.setUserId(userId);
            hospitalUserEntity.setHospitalId(Integer.valueOf(hospitalId));
            // getOne with no limit clause; more than one hospital-user row for the same userId
            // would make it throw.
            if (StrUtil.isEmptyIfStr(one)) {
                hospitalUserEntity.setTenantId(tenantId);
                hospitalUserEntity.setUpdateTime(new Date());
                sysHospitalUserService.save(hospitalUserEntity);
            }else {
                hospitalUserEntity.setTenantId(tenantId);
                hospitalUserEntity.setUpdateTime(new Date());
                // Updates every hospital-user row with this userId, setting hospital, tenant and
                // update time.
                sysHospitalUserService.update(hospitalUserEntity,Wrappers.<SysHospitalUserEntity>lambdaQuery()
                        .eq(SysHospitalUserEntity::getUserId, userId));
            }

            // 删除医生病区关联关系
            LambdaQueryWrapper<SysDoctorWardEntity> deleteRelationWrapper = Wrappers.lambdaQuery();
            // The tenant condition is applied only when a tenant is known. With a null tenant,
            // every ward link for this doctor id is removed regardless of tenant.
            deleteRelationWrapper.eq(tenantId != null, SysDoctorWardEntity::getTenantId, tenantId);
            // All existing ward links of the doctor are deleted before the shared block below
            // re-inserts them from wardIds. An update with no wardIds therefore leaves the doctor
            // with no wards.
            deleteRelationWrapper.eq(SysDoctorWardEntity::getDoctorId, doctorEntity.getId());

            // 执行删除操作
            sysDoctorWardMapper.delete(deleteRelationWrapper);

        }

        // Runs for both insert and update. For example, wardIds [3, 7] yields two link rows for
        // doctorEntity's id, each stamped with the current operator's id and name.
        if (sysDoctorDto.getWardIds() != null && !sysDoctorDto.getWardIds().isEmpty()) {
            List<SysDoctorWardEntity> doctorWardList = new ArrayList<>();
            for (Integer wardId : sysDoctorDto.getWardIds()) {
                SysDoctorWardEntity doctorWard = new SysDoctorWardEntity();
                doctorWard.setTenantId(tenantId);
                // On insert this relies on save having put the new doctor id onto doctorEntity; a
                // null id here would write links with no doctor.
                doctorWard.setDoctorId(doctorEntity.getId());
                doctorWard.setWardId(wardId);
                // 设置操作者信息
                doctorWard.setOperatorId(operatorId);
                doctorWard.setOperatorName(operatorName);
                doctorWardList.add(doctorWard);
            }

            // 批量保存关联关系
            sysDoctorWardMapper.insertList(doctorWardList);
        }





        // The response carries only a message, not the saved ids.
        return ResponseData.success().msg("保存或修改成功");
    }


    /**
     * Returns the single non-deleted doctor with this id in the caller's tenant, or success with
     * null data when nothing matches.
     */
    @ApiOperation(value = "详情", httpMethod = "GET", notes = "详情")
    @GetMapping("/getInfo")
    @AntiRefresh
    public ResponseData getInfo(Integer doctorId) {
        // Filtering by the request's tenant keeps doctors of other tenants out of reach even when
        // their id is known.
        Integer tenantId = commonRequest.getTenant();
        if (StrUtil.isEmpty(String.valueOf(doctorId))) {
            throw new BusinessException("医生主键doctorId不能为空！{id}" + doctorId);
        }
        return ResponseData.success(sysDoctorService.getOne(Wrappers.<SysDoctorEntity>lambdaQuery()
                .eq(SysDoctorEntity::getId, doctorId)
                .eq(SysDoctorEntity::getTenantId, tenantId)
                .eq(SysDoctorEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue())));

    }


    /**
     * 批量删除
     *
     * @param ids 主键
     * @return 批量删除
     */
    @UserOptLogger(operation = "医生模块")
    @PostMapping("/removeSysDoctor")
    @ApiOperation(value = "批量删除", httpMethod = "POST", notes = "批量删除")
    public ResponseData removeSysDoctor(@ApiParam(value = "主键集合", required = true) @RequestBody Long[] ids) {
        // Deletion rules are entirely in SysDoctorService.removeSysDoctor; its return value is
        // passed back as data.
        return ResponseData.success(sysDoctorService.removeSysDoctor(ids)).msg("删除成功");
    }

    /**
     * 状态修改
     *
     * @param sysDoctorDto 医生状态信息
     * @return 状态修改结果
     */
    @ApiOperation(value = "医生列表 状态修改", httpMethod = "GET", notes = "医生列表 状态修改")
    @GetMapping("/updateStatus")
    public ResponseData updateStatus(SysDoctorDto sysDoctorDto) {
        // The same status value is written to two tables: as an integer lockFlag on the user and
        // as text on the doctor. For example, status "1" gives lockFlag 1 and doctor status "1".
        SysUserEntity sue=new SysUserEntity();
        // A non-numeric status throws NumberFormatException here, before either row changes.
        sue.setLockFlag(Integer.valueOf(sysDoctorDto.getStatus()));
        sysUserService.update(sue, Wrappers.<SysUserEntity>lambdaQuery()
                .eq(SysUserEntity::getId, sysDoctorDto.getUserId()));
        // Only non-null fields of the entity are written by update, so this touches just the
        // status column of the doctor matched by id.
        SysDoctorEntity sde=new SysDoctorEntity();
        sde.setStatus(sysDoctorDto.getStatus());
        sysDoctorService.update(sde, Wrappers.<SysDoctorEntity>lambdaQuery()
                .eq(SysDoctorEntity::getId, sysDoctorDto.getId()));
        return ResponseData.success().msg("状态已修改");
    }


    @PostMapping("/importDoctorExcel")
    @Transactional(rollbackFor = Exception.class)
    @ApiOperation(value = "用户导入Excel", httpMethod = "POST", notes = "用户导入Excel")
    public ResponseData importDoctorExcel(@RequestPart("file") MultipartFile file) throws IOException {

        // The tenant is read outside the lambda, so every row is written to the same tenant.
        Integer tenantId = commonRequest.getTenant();

        // EasyExcelUtil returns the parsed rows as a JSON string, which fastjson then maps onto
        // SysDoctorImportExcel objects.
        String st = EasyExcelUtil.importExcelMerge(file, new SysDoctorImportExcel());
        //用fastjson 把导入结果转换为对象列表
        List<SysDoctorImportExcel> list = JSON.parseArray(st, SysDoctorImportExcel.class);
        // This guards only against a null list. An empty list skips the loop and is returned as an
        // empty success.
        if (!StrUtil.isEmptyIfStr(list)) {
            list.forEach(excel -> {
                // The row's title text is matched against dictionary entries of type
                // sys_doctor_title; the matched entry's value, not the text, is stored on the
                // doctor.
                SysDoctorVo departmentDTO = new SysDoctorVo();
                departmentDTO.setTenantId(tenantId);
                departmentDTO.setType(doctorTitle);
                departmentDTO.setDoctorTitleName(excel.getDoctorTitle());
                // Same lookup pattern for the duty text against type sys_doctor_duties. A row
                // whose text matches no entry aborts the whole import.
                DictValueVo doctorTitleOne = sysDictMapper.querySysDictValue(departmentDTO);
                if (StrUtil.isEmptyIfStr(doctorTitleOne)) {
                    throw new BusinessException("Excel里面职称和字典匹配不到！");
                }
                SysDoctorVo dutiesDTO = new SysDoctorVo();
                dutiesDTO.setTenantId(tenantId);
                dutiesDTO.setType(dictDuties);
                dutiesDTO.setDutiesName(excel.getDuties());
                DictValueVo dutiesOne = sysDictMapper.querySysDictValue(dutiesDTO);
                if (StrUtil.isEmptyIfStr(dutiesOne)) {
                    throw new BusinessException("Excel里面职务和字典匹配不到！");
                }
                //通过名称获取科室
                SysDepartmentEntity departmentOne = sysDepartmentService.getOne(Wrappers.<SysDepartmentEntity>lambdaQuery()
                        .eq(SysDepartmentEntity::getDepartmentName, excel.getDepartmentName())
                        .eq(SysDepartmentEntity::getTenantId, tenantId).last(" limit 1"));
                // Department, role and hospital are each resolved by exact name within the tenant;
                // " limit 1" takes one row when names repeat.
                if (StrUtil.isEmptyIfStr(departmentOne)) {
                    throw new BusinessException("Excel里面科室名称和科室管理匹配不到！");
                }
                //通过名称获取角色
                SysRoleEntity roleOne = sysRoleService.getOne(Wrappers.<SysRoleEntity>lambdaQuery()
                        .eq(SysRoleEntity::getRoleName, excel.getRoleName())
                        .eq(SysRoleEntity::getTenantId, tenantId).last(" limit 1"));
                if (StrUtil.isEmptyIfStr(roleOne)) {
                    throw new BusinessException("Excel里面角色名称和角色管理匹配不到！");
                }
                //通过名称获取医院
                SysHospitalEntity hospitalOne = sysHospitalService.getOne(Wrappers.<SysHospitalEntity>lambdaQuery()
                        .eq(SysHospitalEntity::getHospitalName, excel.getHospitalName())
                        .eq(SysHospitalEntity::getTenantId, tenantId).last(" limit 1"));
                if (StrUtil.isEmptyIfStr(hospitalOne)) {
                    throw new BusinessException("Excel里面所属医院名称和下属医院匹配不到！");
                }
                //用户表
                SysUserEntity userEntity = new SysUserEntity();
                // Rows are not checked for existing phones, so re-importing a sheet creates
                // duplicate users and doctors.
                byte[] bytes = password.getBytes();
                String encode = Base64Util.encode(bytes);
                userEntity.setUserName(excel.getUserName());
                userEntity.setTenantId(tenantId);
                userEntity.setPassword(encode);
                userEntity.setPhone(excel.getPhone());
                userEntity.setRoleId(roleOne.getId());
                userEntity.setCreateTime(new Date());
                userEntity.setUpdateTime(new Date());
                // The saved user's id links the doctor, user-role and hospital-user rows written
                // below, so this save must come first.
                sysUserService.save(userEntity);
                //医生表
                SysDoctorEntity doctorEntity = new SysDoctorEntity();
                doctorEntity.setTenantId(tenantId);
                doctorEntity.setUserId(userEntity.getId());
                doctorEntity.setUserName(excel.getUserName());
                doctorEntity.setDepartmentId(departmentOne.getId().toString());
                doctorEntity.setJobNumber(excel.getJobNumber());
                doctorEntity.setIdCard(excel.getIdCard());
                doctorEntity.setDoctorAge(excel.getDoctorAge());
                // The stored duty and title are the dictionary values found above, not the sheet's
                // text.
                doctorEntity.setDuties(dutiesOne.getValue());
                doctorEntity.setDoctorBirthday(excel.getDoctorBirthday());
                doctorEntity.setDoctorSex(excel.getDoctorSex());
                doctorEntity.setDoctorTitle(doctorTitleOne.getValue());
                doctorEntity.setDoctorEducation(excel.getDoctorEducation());
                doctorEntity.setPhone(excel.getPhone());
                doctorEntity.setHsCode(excel.getHsCode());
                doctorEntity.setTenantId(tenantId);
                doctorEntity.setCreateTime(new Date());
                doctorEntity.setUpdateTime(new Date());
                // Unlike saveUpdate, delFlag and status are not set here, so they get whatever the
                // entity or database defaults give.
                sysDoctorService.save(doctorEntity);

                //用户角色表
                SysUserRoleEntity userRole = new SysUserRoleEntity();
                userRole.setUserId(userEntity.getId());
                userRole.setRoleId(roleOne.getId());
                userRole.setTenantId(tenantId);
                userRole.setCreateTime(new Date());
                userRole.setUpdateTime(new Date());
                sysUserRoleService.save(userRole);
                //医院用户表
                SysHospitalUserEntity hospitalUser = new SysHospitalUserEntity();
                hospitalUser.setHospitalId(hospitalOne.getId());
                hospitalUser.setUserId(userEntity.getId());
                hospitalUser.setTenantId(tenantId);
                hospitalUser.setCreateTime(new Date());
                hospitalUser.setUpdateTime(new Date());
                sysHospitalUserService.save(hospitalUser);


            });
        }
        // Echoes the parsed rows back as the result; they are not updated with the generated ids.
        return ResponseData.success(list);
    }

    /**
     * Fast import into tenant 1 with a smaller column set. Rows whose phone already exists are
     * skipped and counted, while an unmatched name rolls back the whole batch. One manual
     * transaction spans every row, so it either commits together or not at all.
     */
    @PostMapping("/importByJSFKDoctorExcel")
    @ApiOperation(value = "极速开方医生快速导入Excel", httpMethod = "POST", notes = "极速开方医生快速导入Excel")
    public ResponseData importByJSFKDoctorExcel(@RequestPart("file") MultipartFile file) {
        // 导入结果统计集合
        List<SysDoctorImportExcel> successList = new ArrayList<>();
        // Collects rows skipped because their phone was already present; reported as skipCount and
        // continueDetails.
        List<SysDoctorImportExcel> continueList = new ArrayList<>();

        // 手动事务处理配置
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        // PROPAGATION_REQUIRED joins a caller's transaction if one exists, otherwise it starts a
        // new one covering all rows.
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        // Opened before the file is parsed, so every exit path below must commit or roll back this
        // status.
        TransactionStatus status = transactionManager.getTransaction(def);

        try {
            //租户固定为 1
            Integer tenantId = 1;

            // A parse failure surfaces as IOException, handled by the first catch.
            String st = EasyExcelUtil.importExcelMerge(file, new SysDoctorImportExcel());
            //用fastjson 把导入结果转换为对象列表
            List<SysDoctorImportExcel> list = JSON.parseArray(st, SysDoctorImportExcel.class);
            // Unlike importDoctorExcel, an empty sheet is reported as an error, after releasing
            // the transaction.
            if (list == null || list.isEmpty()) {
                transactionManager.rollback(status);
                return ResponseData.error("导入数据为空");
            }

            // 逐条处理每个excel项
            list.forEach(excel -> {

                // Duplicate detection counts doctors in tenant 1 with this phone, ignoring
                // delFlag. A soft-deleted doctor with the same phone still causes a skip.
                long count = sysDoctorService.count(Wrappers.<SysDoctorEntity>lambdaQuery()
                        .eq(SysDoctorEntity::getTenantId, tenantId)
                        .eq(SysDoctorEntity::getPhone, excel.getPhone()));
                if (count > 0) {
                    //手机号已存在 直接跳过
                    continueList.add(excel);
                    // Returning from the lambda skips only the current row; forEach moves on to
                    // the next one.
                    return;
                }

                //通过名称获取科室
                SysDepartmentEntity departmentOne = sysDepartmentService.getOne(Wrappers.<SysDepartmentEntity>lambdaQuery()
                        .eq(SysDepartmentEntity::getDepartmentName, excel.getDepartmentName())
                        .eq(SysDepartmentEntity::getTenantId, tenantId).last(" limit 1"));
                // BusinessException thrown inside the lambda must be unchecked to compile here. It
                // reaches the RuntimeException catch, which rolls back rows already saved in this
                // batch.
                if (StrUtil.isEmptyIfStr(departmentOne)) {
                    throw new BusinessException("Excel里面" + excel.getUserName() + "的科室名称和科室管理匹配不到！");
                }
                //通过名称获取角色
                SysRoleEntity roleOne = sysRoleService.getOne(Wrappers.<SysRoleEntity>lambdaQuery()
                        .eq(SysRoleEntity::getRoleName, excel.getRoleName())
                        .eq(SysRoleEntity::getTenantId, tenantId).last(" limit 1"));
                if (StrUtil.isEmptyIfStr(roleOne)) {
                    throw new BusinessException("Excel里面" + excel.getUserName() + "角色名称和角色管理匹配不到！");
                }
                //通过名称获取医院
                SysHospitalEntity hospitalOne = sysHospitalService.getOne(Wrappers.<SysHospitalEntity>lambdaQuery()
                        .eq(SysHospitalEntity::getHospitalName, excel.getHospitalName())
                        .eq(SysHospitalEntity::getTenantId, tenantId).last(" limit 1"));
                if (StrUtil.isEmptyIfStr(hospitalOne)) {
                    throw new BusinessException("Excel里面" + excel.getUserName() + "所属医院名称和下属医院匹配不到！");
                }
                //用户表
                SysUserEntity userEntity = new SysUserEntity();
                byte[] bytes = password.getBytes();
                String encode = Base64Util.encode(bytes);
                userEntity.setUserName(excel.getUserName());
                userEntity.setTenantId(tenantId);
                userEntity.setPassword(encode);
                userEntity.setPhone(excel.getPhone());
                userEntity.setRoleId(roleOne.getId());
                userEntity.setCreateTime(new Date());
                userEntity.setUpdateTime(new Date());
                sysUserService.save(userEntity);
                //医生表
                SysDoctorEntity doctorEntity = new SysDoctorEntity();
                doctorEntity.setTenantId(tenantId);
                doctorEntity.setUserId(userEntity.getId());
                doctorEntity.setUserName(excel.getUserName());
                doctorEntity.setDepartmentId(departmentOne.getId().toString());
                doctorEntity.setPhone(excel.getPhone());
                doctorEntity.setHsCode(excel.getHsCode());
                doctorEntity.setTenantId(tenantId);
                doctorEntity.setCreateTime(new Date());
                doctorEntity.setUpdateTime(new Date());
                sysDoctorService.save(doctorEntity);

                //用户角色表
                SysUserRoleEntity userRole = new SysUserRoleEntity();
                userRole.setUserId(userEntity.getId());
                userRole.setRoleId(roleOne.getId());
                userRole.setTenantId(tenantId);
                userRole.setCreateTime(new Date());
                userRole.setUpdateTime(new Date());
                sysUserRoleService.save(userRole);
                //医院用户表
                SysHospitalUserEntity hospitalUser = new SysHospitalUserEntity();
                hospitalUser.setHospitalId(hospitalOne.getId());
                hospitalUser.setUserId(userEntity.getId());
                hospitalUser.setTenantId(tenantId);
                hospitalUser.setCreateTime(new Date());
                hospitalUser.setUpdateTime(new Date());
                sysHospitalUserService.save(hospitalUser);

                // Reached only after all four saves of the row succeed.
                successList.add(excel);
            });

            // 返回处理结果
            Map<String, Object> result = new HashMap<>();
            // For example, a 10-row sheet with 3 known phones returns successCount 7 and skipCount
            // 3, with the rows themselves in the detail lists.
            result.put("successCount", successList.size());
            result.put("skipCount", continueList.size());
            result.put("successDetails", successList);
            result.put("continueDetails", continueList);

            // Commit happens after the result map is built, so a failure while building it still
            // rolls back.
            transactionManager.commit(status);

            return ResponseData.success(result);
        } catch (IOException e) {
            // I/O failure while reading the upload is logged, rolled back and reported as an error
            // response rather than thrown.
            log.error("批量导入异常", e);
            transactionManager.rollback(status);
            return ResponseData.error("导入失败: " + e.getMessage());
        } catch (RuntimeException e) {
            // Any other runtime failure, including unmatched names, is rolled back and rethrown,
            // leaving the error response to outer handling.
            transactionManager.rollback(status);
            throw e;
        }

    }

    /**
     * Single-doctor version of the JSFK import. Data "2" means the phone already exists in tenant
     * 1 and nothing was written; "1" means the four records were created.
     */
    @PostMapping("/importByJSFKDoctorByOne")
    @ApiOperation(value = "极速开方医生快速导入单个", httpMethod = "POST", notes = "极速开方医生快速导入单个")
    public ResponseData importByJSFKDoctorByOne(@RequestBody SysDoctorImportExcel dto) {
        //租户固定为 1
        Integer tenantId = 1;

        // Same duplicate rule as the sheet import: any doctor in tenant 1 with this phone, deleted
        // or not, counts.
        long count = sysDoctorService.count(Wrappers.<SysDoctorEntity>lambdaQuery()
                .eq(SysDoctorEntity::getTenantId, tenantId)
                .eq(SysDoctorEntity::getPhone, dto.getPhone()));
        if (count > 0) {
            // An existing phone is a success response with code text "2", not an error.
            return ResponseData.success("2");
        }

        //通过名称获取科室
        SysDepartmentEntity departmentOne = sysDepartmentService.getOne(Wrappers.<SysDepartmentEntity>lambdaQuery()
                .eq(SysDepartmentEntity::getDepartmentName, dto.getDepartmentName())
                .eq(SysDepartmentEntity::getTenantId, tenantId).last(" limit 1"));
        // Name lookups run before the transaction is opened, so a failed match throws
        // BusinessException without any transaction to release.
        if (StrUtil.isEmptyIfStr(departmentOne)) {
            throw new BusinessException( dto.getUserName() + "的科室名称和科室管理匹配不到！");
        }
        //通过名称获取角色
        SysRoleEntity roleOne = sysRoleService.getOne(Wrappers.<SysRoleEntity>lambdaQuery()
                .eq(SysRoleEntity::getRoleName, dto.getRoleName())
                .eq(SysRoleEntity::getTenantId, tenantId).last(" limit 1"));
        if (StrUtil.isEmptyIfStr(roleOne)) {
            throw new BusinessException( dto.getUserName() + "角色名称和角色管理匹配不到！");
        }
        //通过名称获取医院
        SysHospitalEntity hospitalOne = sysHospitalService.getOne(Wrappers.<SysHospitalEntity>lambdaQuery()
                .eq(SysHospitalEntity::getHospitalName, dto.getHospitalName())
                .eq(SysHospitalEntity::getTenantId, tenantId).last(" limit 1"));
        if (StrUtil.isEmptyIfStr(hospitalOne)) {
            throw new BusinessException( dto.getUserName() + "所属医院名称和下属医院匹配不到！");
        }

        // The manual transaction covers only the four inserts, so they land together or not at
        // all.
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus status = transactionManager.getTransaction(def);

        // Failures inside are caught here and returned as an error response, unlike the sheet
        // import's rethrow.
        try {

            //用户表
            SysUserEntity userEntity = new SysUserEntity();
            byte[] bytes = password.getBytes();
            String encode = Base64Util.encode(bytes);
            userEntity.setUserName(dto.getUserName());
            userEntity.setTenantId(tenantId);
            userEntity.setPassword(encode);
            userEntity.setPhone(dto.getPhone());
            userEntity.setRoleId(roleOne.getId());
            userEntity.setCreateTime(new Date());
            userEntity.setUpdateTime(new Date());
            sysUserService.save(userEntity);
            //医生表
            SysDoctorEntity doctorEntity = new SysDoctorEntity();
            doctorEntity.setTenantId(tenantId);
            doctorEntity.setUserId(userEntity.getId());
            doctorEntity.setUserName(dto.getUserName());
            doctorEntity.setDepartmentId(departmentOne.getId().toString());
            doctorEntity.setPhone(dto.getPhone());
            doctorEntity.setHsCode(dto.getHsCode());
            doctorEntity.setTenantId(tenantId);
            doctorEntity.setCreateTime(new Date());
            doctorEntity.setUpdateTime(new Date());
            sysDoctorService.save(doctorEntity);

            //用户角色表
            SysUserRoleEntity userRole = new SysUserRoleEntity();
            userRole.setUserId(userEntity.getId());
            userRole.setRoleId(roleOne.getId());
            userRole.setTenantId(tenantId);
            userRole.setCreateTime(new Date());
            userRole.setUpdateTime(new Date());
            sysUserRoleService.save(userRole);
            //医院用户表
            SysHospitalUserEntity hospitalUser = new SysHospitalUserEntity();
            hospitalUser.setHospitalId(hospitalOne.getId());
            hospitalUser.setUserId(userEntity.getId());
            hospitalUser.setTenantId(tenantId);
            hospitalUser.setCreateTime(new Date());
            hospitalUser.setUpdateTime(new Date());
            sysHospitalUserService.save(hospitalUser);

            // Commit precedes the success response; a commit failure falls into the catch and is
            // rolled back there.
            transactionManager.commit(status);
            return ResponseData.success("1");
        } catch (Exception e) {
            // Catches every Exception, so callers see an error response carrying the exception
            // message instead of a thrown error.
            log.error("导入医生异常", e);
            transactionManager.rollback(status);
            return ResponseData.error("导入失败: " + e.getMessage());
        }
    }


    /**
     * Looks up a tenant-1 doctor by phone and adds the department name and first role id. Any
     * failure, including no doctor, no department or no roles, returns success with null data
     * instead of an error.
     */
    @GetMapping("/querySysDoctorInfo")
    public ResponseData querySysDoctorInfo(@RequestParam("phone") String phone){
        try{
            // getOne without a limit clause: two doctors sharing the phone make it throw, which
            // the catch turns into a null result.
            SysDoctorEntity one = sysDoctorService.getOne(Wrappers.<SysDoctorEntity>lambdaQuery()
                    .eq(SysDoctorEntity::getTenantId, 1)
                    .eq(SysDoctorEntity::getPhone, phone));
            // departmentId is stored as text and must parse as an integer. A null doctor from the
            // lookup above throws here and lands in the catch.
            SysDepartmentVo sysDepartmentVo = sysDepartmentService.queryById(Integer.valueOf(one.getDepartmentId()));
            List<SysUserRoleEntity> list = sysUserRoleService.list(Wrappers.<SysUserRoleEntity>lambdaQuery()
                    .eq(SysUserRoleEntity::getUserId, one.getUserId()));
            SysDoctorEntityVO sysDoctorEntityVO = new SysDoctorEntityVO();
            BeanUtils.copyProperties(one,sysDoctorEntityVO);
            sysDoctorEntityVO.setDepartmentName(sysDepartmentVo.getDepartmentName());
            // Only the first role link is reported; a user with no roles throws on get(0) and
            // yields null data.
            sysDoctorEntityVO.setRoleId(String.valueOf(list.get(0).getRoleId()));
            return ResponseData.success(sysDoctorEntityVO);

        }catch (Exception e) {
            // Every failure maps to a success response with null data, so callers cannot tell "not
            // found" from an internal error.
            return ResponseData.success(null);
        }
    }



    /**
     * Returns whatever the service yields, including null data when no doctor matches.
     */
    @ApiOperation(value = "通过id详情", httpMethod = "GET", notes = "通过id详情")
    @PostMapping("/doctorById")
    @AntiRefresh
    public ResponseData doctorById(@RequestBody SysDoctorDto sysDoctorDto) {

        return ResponseData.success(sysDoctorService.doctorById(sysDoctorDto));
    }

    /**
     * Same lookup as doctorById, but a null result is turned into an error response rather than
     * success with null data.
     */
    @ApiOperation(value = "通过id详情", httpMethod = "GET", notes = "防止null值序列化错误！！！")
    @PostMapping("/newDoctorById")
    @AntiRefresh
    public ResponseData newDoctorById(@RequestBody SysDoctorDto sysDoctorDto) {
        SysDoctorIdVo sysDoctorIdVo = sysDoctorService.doctorById(sysDoctorDto);
        // The service may return null; this check is the only difference from doctorById.
        if (sysDoctorIdVo == null) {
            return ResponseData.error("查询医生信息失败!");
        }
        return ResponseData.success(sysDoctorIdVo);
    }

    /**
     * Takes no filter; the result set is decided entirely by SysDoctorService.doctor.
     */
    @ApiOperation(value = "查询全部医生详情", httpMethod = "GET", notes = "通过id详情")
    @PostMapping("/doctor")
    @AntiRefresh
    public ResponseData doctor() {

        return ResponseData.success(sysDoctorService.doctor());
    }

    /**
     * deptId is a required query parameter, so Spring rejects the request before this method runs
     * if it is missing.
     */
    @ApiOperation(value = "获取医生所在科室所有医生详情", httpMethod = "GET", notes = "获取医生所在科室所有医生详情")
    @GetMapping("/doctorByDept")
    @AntiRefresh
    public ResponseData<List<SysDoctorIdVo>> doctorByDept(@RequestParam(value = "deptId",required = true) Integer deptId) {
        // Pure delegation; the result type is fixed as a list of SysDoctorIdVo.
        return ResponseData.success(sysDoctorService.doctorByDept(deptId));
    }

    /**
     * Delegates online-state changes; whatever SysDoctorService.doctorOnline returns is sent back
     * as data.
     */
    @ApiOperation(value = "选择在线状态", httpMethod = "POST", notes = "选择在线状态")
    @PostMapping("/doctorOnline")
    @AntiRefresh
    public ResponseData doctorOnline(@RequestBody DoctorOnlineDto dto) {

        return ResponseData.success(sysDoctorService.doctorOnline(dto));
    }

    public SysDoctorController(
            SysDoctorService sysDoctorService,
            SysUserService sysUserService,
            SysUserRoleService sysUserRoleService,
            SysDepartmentService sysDepartmentService,
            SysRoleService sysRoleService,
            SysDictMapper sysDictMapper,
            SysHospitalService sysHospitalService,
            SysHospitalUserService sysHospitalUserService,
            CommonRequest commonRequest,
            PlatformTransactionManager transactionManager
    ) {
        // Each parameter is stored as given; none are checked for null here.
        this.sysDoctorService = sysDoctorService;
        this.sysUserService = sysUserService;
        this.sysUserRoleService = sysUserRoleService;
        this.sysDepartmentService = sysDepartmentService;
        this.sysRoleService = sysRoleService;
        this.sysDictMapper = sysDictMapper;
        this.sysHospitalService = sysHospitalService;
        this.sysHospitalUserService = sysHospitalUserService;
        this.commonRequest = commonRequest;
        this.transactionManager = transactionManager;
    }
}
