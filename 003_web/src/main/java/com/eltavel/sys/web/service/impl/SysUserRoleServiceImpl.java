/*
 * User-role link service that binds a user to a role after rejecting missing ids and duplicate
 * bindings, looks up or deletes single links, and builds a paged list of doctors with their roles.
 * The page method enriches each returned doctor by reusing the VO itself as the parameter object
 * for dictionary lookups, first duties and then title. It then fetches the doctor's department
 * through SysDepartmentService and role through SysRoleService, so each record can cost up to four
 * extra queries.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.SysUserRoleDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysRoleEntity;
import com.eltavel.sys.api.model.SysUserRoleEntity;
import com.eltavel.sys.api.model.department.SysDepartmentEntity;
import com.eltavel.sys.api.vo.DictValueVo;
import com.eltavel.sys.api.vo.SysDoctorVo;
import com.eltavel.sys.data.repository.SysDictMapper;
import com.eltavel.sys.data.repository.SysUserRoleMapper;
import com.eltavel.sys.web.service.SysDepartmentService;
import com.eltavel.sys.web.service.SysRoleService;
import com.eltavel.sys.web.service.SysUserRoleService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class SysUserRoleServiceImpl extends ServiceImpl<SysUserRoleMapper, SysUserRoleEntity> implements SysUserRoleService {
    /**
     * Resolves dictionary codes to labels for userRolePage.
     */
    private final SysDictMapper sysDictMapper;

    /**
     * Dictionary type names written into the VO's type field before each lookup, one for duties
     * and one for doctor titles.
     */
    private static final String dictDuties = "sys_doctor_duties";

    private static final String doctorTitle = "sys_doctor_title";

    private final SysDepartmentService sysDepartmentService;


    private final SysRoleService sysRoleService;

    /**
     * 绑定用户角色
     *
     * @param entity
     * @return
     */
    @Override
    public int bindingUserRole(SysUserRoleEntity entity) {
        // Both ids must be set; a null id raises BusinessException with that id in the message.
        if (entity.getRoleId() == null || StrUtil.isEmpty(entity.getRoleId().toString())) {
            throw new BusinessException("角色表主键roleId不能为空！{roleId}" + entity.getRoleId());
        }
        if (entity.getUserId() == null || StrUtil.isEmpty(entity.getUserId().toString())) {
            throw new BusinessException("用户表主键userId不能为空！{userId}" + entity.getUserId());
        }
        // selectOne on the exact roleId and userId pair finds an existing binding.
        SysUserRoleEntity userRoleEntity = this.baseMapper.selectOne(Wrappers.<SysUserRoleEntity>lambdaQuery()
                .eq(SysUserRoleEntity::getRoleId, entity.getRoleId())
                .eq(SysUserRoleEntity::getUserId, entity.getUserId()));
        // For a non-String argument, isBlankIfStr is true only for null, so any row found means
        // the pair is already bound and the insert is refused.
        if (!StrUtil.isBlankIfStr(userRoleEntity)) {
            throw new BusinessException("当前用户角色关系已绑定过。不能重复绑定！{userRoleEntity}" + userRoleEntity);
        }
        // Only the creation time is filled in here; all other columns come from the caller's
        // entity.
        entity.setCreateTime(new Date());
        return this.baseMapper.insert(entity);
    }

    @Override
    public SysUserRoleEntity details(SysUserRoleEntity entity) {
        // Each filter is added only when its id is set, so with none set no condition is applied.
        LambdaQueryWrapper<SysUserRoleEntity> qw = Wrappers.lambdaQuery();
        // 主键id（没有id返回所有的）
        if (entity.getId() != null && StrUtil.isNotEmpty(entity.getId().toString())) {
            qw.eq(SysUserRoleEntity::getId, entity.getId());
        }
        // 用户id（没有id返回所有的）
        if (entity.getUserId() != null && StrUtil.isNotEmpty(entity.getUserId().toString())) {
            qw.eq(SysUserRoleEntity::getUserId, entity.getUserId());
        }
        // 角色id（没有id返回所有的）
        if (entity.getRoleId() != null && StrUtil.isNotEmpty(entity.getRoleId().toString())) {
            qw.eq(SysUserRoleEntity::getRoleId, entity.getRoleId());
        }
        SysUserRoleEntity sysUserRoleEntity = this.baseMapper.selectOne(qw);
        return sysUserRoleEntity;
    }

    @Override
    public int removeUserRole(Integer userRoleId) {
        // Deletes by primary key and returns the row count, which is 0 when no link has that id.
        int delete = this.baseMapper.delete(Wrappers.<SysUserRoleEntity>lambdaQuery().eq(SysUserRoleEntity::getId, userRoleId));
        return delete;
    }

    @Override
    public IPage<SysDoctorVo> userRolePage(Page<SysDoctorVo> page, SysUserRoleDto dto) {
        // The enrichment below edits these same record objects in place, so the returned page
        // carries the added names.
        IPage<SysDoctorVo> sysDoctorEntityIPage = this.baseMapper.userRolePage(page, dto);
        List<SysDoctorVo> records = sysDoctorEntityIPage.getRecords();
        if (CollectionUtil.isNotEmpty(records)) {
            records.forEach(doctor -> {
                if (StrUtil.isNotEmpty(doctor.getDuties())) {
                    // The dictionary lookup reads type and parameters from the doctor VO, so both
                    // are set right before each call. The title block overwrites them, which
                    // leaves the last lookup's values on the returned record.
                    doctor.setType(dictDuties);
                    doctor.setParameters(doctor.getDuties());
                    DictValueVo dutiesVo = sysDictMapper.querySysDictValue(doctor);
                    // isEmptyIfStr is true for null on a non-String, so the label is copied only
                    // when a dictionary entry was found.
                    if (!StrUtil.isEmptyIfStr(dutiesVo)) {
                        doctor.setDutiesName(dutiesVo.getLabel());
                    }
                }
                if (StrUtil.isNotEmpty(doctor.getDoctorTitle())) {
                    doctor.setType(doctorTitle);
                    doctor.setParameters(doctor.getDoctorTitle());
                    DictValueVo doctorTitleVo = sysDictMapper.querySysDictValue(doctor);
                    if (!StrUtil.isEmptyIfStr(doctorTitleVo)) {
                        doctor.setDoctorTitleName(doctorTitleVo.getLabel());
                    }
                }
                //获取科室名称
                if (StrUtil.isNotEmpty(doctor.getDepartmentId())) {
                    // Looks up the department by id; if no department matches, departmentName is
                    // left untouched.
                    SysDepartmentEntity one = sysDepartmentService.getOne(Wrappers.<SysDepartmentEntity>lambdaQuery().eq(SysDepartmentEntity::getId, doctor.getDepartmentId()));
                    if (null!=one){
                    doctor.setDepartmentName(one.getDepartmentName());
                }}
                // The doctor VO is passed straight to the role query, and the role id is returned
                // to the client as a string.
                SysRoleEntity roleEntity = sysRoleService.queryRole(doctor);
                if (!StrUtil.isEmptyIfStr(roleEntity)) {
                    doctor.setRoleId(roleEntity.getId().toString());
                    doctor.setRoleName(roleEntity.getRoleName());
                }

            });
        }
        return sysDoctorEntityIPage;
    }

    /**
     * 手动分页
     *
     * @param list        待分页的list
     */
    private IPage getPages(Integer currentPage, Integer pageSize, List list) {
        //定义分页对象
        IPage page = new Page();
        if (list == null) {
            return null;
        }
        int size = list.size();  //数组长度
        //处理pageSize 大于 size
        if (pageSize > size) {
            pageSize = size;
        }
        //总页数,如果直接除可能会丢失数据
        if (pageSize != 0) {
            int maxPage = size % pageSize == 0 ? size / pageSize : size / pageSize + 1;
            if (currentPage > maxPage) {
                currentPage = maxPage;
            }
        }
        //当前页的起始下标
        int curIdx = currentPage > 1 ? (currentPage - 1) * pageSize : 0;

        List pageList = new ArrayList();
        //取出当前页的数据
        for (int i = 0; i < pageSize && curIdx + i < size; i++) {
            pageList.add(list.get(curIdx + i));
        }
        page.setCurrent(currentPage)
                .setSize(pageSize)
                .setTotal(list.size())
                .setRecords(pageList);

        return page;
    }

    @Override
    public void deleteUserRole(Integer userId) {
        // Removal by user id is left to a custom mapper statement, and no row count is returned.
        this.baseMapper.deleteUserRole(userId);

    }

}
