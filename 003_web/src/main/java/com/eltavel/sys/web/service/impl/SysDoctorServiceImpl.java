/*
 * Serves doctor records on top of MyBatis-Plus, combining query-wrapper lookups on the doctor
 * table with custom mapper queries. The paged listing does the most work. It resolves a department
 * filter, runs the mapper's page query and splits role ids. Unless a data-center flag is set, it
 * then adds today's ready-visit counts, fetched through OutServiceFeign, and the enabled wards
 * linked to each doctor. The other methods either check an id or array before delegating to a
 * mapper query, or write a single field such as visit position or online state by id.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.DoctorOnlineDto;
import com.eltavel.sys.api.dto.OutQueryReadyVisitDto;
import com.eltavel.sys.api.dto.SysDoctorDto;
import com.eltavel.sys.api.dto.netHospital.DoctorDTO;
import com.eltavel.sys.api.dto.netHospital.DoctorVo;
import com.eltavel.sys.api.enums.DelFlagEnum;
import com.eltavel.sys.api.enums.StatusEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysDoctorEntity;
import com.eltavel.sys.api.model.department.SysDepartmentEntity;
import com.eltavel.sys.api.model.ward.SysDoctorWardEntity;
import com.eltavel.sys.api.model.ward.SysWardEntity;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.QueryReadyVisitVo;
import com.eltavel.sys.api.vo.SysDoctorIdVo;
import com.eltavel.sys.api.vo.SysDoctorVo;
import com.eltavel.sys.data.repository.SysDepartmentMapper;
import com.eltavel.sys.data.repository.SysDictMapper;
import com.eltavel.sys.data.repository.SysDoctorMapper;
import com.eltavel.sys.data.repository.SysDoctorWardMapper;
import com.eltavel.sys.data.repository.SysWardMapper;
import com.eltavel.sys.web.fegin.OutServiceFeign;
import com.eltavel.sys.web.service.SysDepartmentService;
import com.eltavel.sys.web.service.SysDoctorService;
import com.eltavel.sys.web.service.SysRoleService;
import com.eltavel.sys.web.service.SysUserRoleService;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;

/**
* @ClassName SysDoctorServiceImpl
* @Description 医生service
**/
@Service
public class SysDoctorServiceImpl extends ServiceImpl<SysDoctorMapper, SysDoctorEntity> implements SysDoctorService {

    /**
     * Handed to ExceptionUtils.createException together with each error code and message raised in
     * this class.
     */
    private Logger logger = LoggerFactory.getLogger(SysDoctorServiceImpl.class);

    /** 医生数据字典 **/
    private final SysDictMapper sysDictMapper;
    /** 医生职务数据字典编码 **/
    private static final String dictDuties = "sys_doctor_duties";
    /** 医生职称数据字典编码 **/
    private static final String doctorTitle = "sys_doctor_title";
    /** 科室service **/
    private final SysDepartmentService sysDepartmentService;
    /** 角色service **/
    private final SysRoleService sysRoleService;
    /** 用户角色service **/
    private final SysUserRoleService sysUserRoleService;

    /**
     * Doctor-to-ward link rows, read by the paged listing to find which wards each listed doctor
     * belongs to.
     */
    @Resource
    private SysDoctorWardMapper sysDoctorWardMapper;

    /**
     * Ward rows, queried by id so the linked wards can be attached to doctors.
     */
    @Resource
    private SysWardMapper sysWardMapper;

    /**
     * Remote client used only to fetch today's ready-visit list for the doctors on a page.
     */
    @Autowired
    private OutServiceFeign outServiceFeign;
    /**
     * Resolves the single department that selectListByCondition filters doctors by.
     */
    @Resource
    private SysDepartmentMapper sysDepartmentMapper;

    /**
     * 更新医生的接诊位置
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void updateVisitDeptPositionById(SysDoctorDto dto) {
        Integer doctorId = dto.getId();
        String visitDeptPosition = dto.getVisitDeptPosition();

        // A null id is rejected before any update is attempted; the position itself may be empty.
        if (doctorId == null) {
            ExceptionUtils.createException(logger,true, "500", "编辑医生接诊位置时，医生编号不可为空！");
        }

        // Empty strings are written as null, so "" and null both store null while a non-empty
        // position is kept as given. The update matches by primary key, so the affected-row count
        // is expected to be 0 or 1.
        int updateCount = doctorMapper.update(null, Wrappers.<SysDoctorEntity>lambdaUpdate()
                .set(SysDoctorEntity::getVisitDeptPosition, StrUtil.isNotEmpty(visitDeptPosition) ? visitDeptPosition : null)
                .eq(SysDoctorEntity::getId, doctorId));

        // These checks run after the update: zero rows means no doctor has that id, and more than
        // one row is also an error. With rollbackFor set to BusinessException, an exception of
        // that type raised here undoes the write.
        if (updateCount <= 0) {
            ExceptionUtils.createException(logger, true,"500", "数据不存在，更新失败！");
        }

        if (updateCount > 1) {
            ExceptionUtils.createException(logger, true,"500", "单次只能更新一位医生的接诊位置，更新失败！");
        }
    }

    @Override
    public List<SysDoctorEntity> selectListByCondition(SysDoctorDto dto) {
        // Looks up one department matching the dto; if none is found, an empty list is returned
        // without querying doctors.
        SysDepartmentEntity sysDepartmentEntity = this.sysDepartmentMapper.selectListByCondition(dto);
        if(sysDepartmentEntity==null){
            return Collections.emptyList();
        }
        // Tenant and department filters are added only when their values are non-null, while
        // status "0" and the not-deleted flag are always required.
        return baseMapper.selectList(Wrappers.lambdaQuery(SysDoctorEntity.class)
                .eq(dto.getTenantId()!=null,SysDoctorEntity::getTenantId,dto.getTenantId())
                .eq(sysDepartmentEntity.getId()!=null,SysDoctorEntity::getDepartmentId,sysDepartmentEntity.getId())
                .eq(SysDoctorEntity::getStatus,"0")
                .eq(SysDoctorEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
        );
    }

    @Override
    public IPage<SysDoctorVo> pageList(Page<SysDoctorVo> page, SysDoctorDto sysDoctorDto) {
       // Department ids to filter by; the list stays empty when no departmentId is given. With a
       // type set, only that one id is used; otherwise the list comes from
       // sysDepartmentService.sysDepartmentGetAllIds for it. A non-numeric departmentId makes
       // Integer.valueOf throw NumberFormatException.
       List<Integer> longs = new ArrayList<>();
        String departmentId = sysDoctorDto.getDepartmentId();
       if(StrUtil.isNotEmpty(departmentId)){
           String type = sysDoctorDto.getType();
           if(StrUtil.isNotEmpty(type)){
               Integer i = Integer.valueOf(departmentId.toString());
               longs.add(i);
           }else{
               longs =  sysDepartmentService.sysDepartmentGetAllIds(Integer.valueOf(departmentId.toString()));
           }
       }
        // The mapper's page query fills the returned page, and the later steps modify its records
        // in place.
        IPage<SysDoctorVo> sysDoctorVoIPage = baseMapper.pageList(page,sysDoctorDto,longs);
        List<SysDoctorVo> records = sysDoctorVoIPage.getRecords();
        // Each record's comma-joined roleId is split into roleIds, and an empty roleId becomes an
        // empty array. This means roleIds is never left null on returned records.
        if(records.size()>0){
            records.forEach(z->{
                String roleId = z.getRoleId();
                if(StrUtil.isEmpty(roleId)){
                    z.setRoleIds(new String[0]);
                }else{
                    String[] myArray = roleId.split(",");
                    z.setRoleIds(myArray);
                }
            });
        }

        // A non-empty dataCenter returns here, so such callers get role ids but no ready-visit
        // counts or ward lists.
        if (StrUtil.isNotEmpty(sysDoctorDto.getDataCenter())) {
            return sysDoctorVoIPage;
        }

        // Doctor ids are read from the records of the page argument with duplicates removed; when
        // there are none, all further enrichment is skipped.
        List<Integer> doctorIds = page.getRecords().stream().map(SysDoctorEntity::getId).distinct().collect(Collectors.toList());
        if (!doctorIds.isEmpty()) {
            // Both ends of the visit query are today's date formatted as yyyy-MM-dd, so only
            // today's ready visits are counted.
            LocalDate currentDate = LocalDate.now();
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            String todayStr = currentDate.format(formatter);

            OutQueryReadyVisitDto queryReadyVisitDto = new OutQueryReadyVisitDto();
            queryReadyVisitDto.setDoctorIds(doctorIds);
            queryReadyVisitDto.setStartDate(todayStr);
            queryReadyVisitDto.setEndDate(todayStr);
            List<QueryReadyVisitVo> queryReadyVisitVos = outServiceFeign.selectReadyVisitList(queryReadyVisitDto);
            if (!queryReadyVisitVos.isEmpty()) {
                // Counts visits per doctor. If the feign list has two entries for doctor 7 and one
                // for doctor 9, doctor 7 gets 2, doctor 9 gets 1 and any other doctor gets 0. When
                // the list is empty, no record's count is set.
                Map<Integer, Long> countMap = queryReadyVisitVos.stream()
                        .collect(Collectors.groupingBy(QueryReadyVisitVo::getDoctorId, Collectors.counting()));
                for (SysDoctorVo record : page.getRecords()) {
                    Long count = countMap.getOrDefault(record.getId(), 0L);
                    record.setReadyVisitCount(count.intValue());
                }
            }

            // Loads non-deleted doctor-ward links for these doctors, narrowed by tenant only when
            // a tenant id is given.
            LambdaQueryWrapper<SysDoctorWardEntity> doctorWardQuery = Wrappers.lambdaQuery();
            doctorWardQuery.eq(sysDoctorDto.getTenantId() != null, SysDoctorWardEntity::getTenantId, sysDoctorDto.getTenantId())
                    .eq(SysDoctorWardEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
                    .in(SysDoctorWardEntity::getDoctorId, doctorIds);
            List<SysDoctorWardEntity> doctorWardList = sysDoctorWardMapper.selectList(doctorWardQuery);
            if (!doctorWardList.isEmpty()) {
                // Ward ids are deduplicated and nulls are dropped before the ward query, and the
                // links are grouped by doctor id for the per-record lookup below.
                List<Integer> wardIds = doctorWardList.stream().map(SysDoctorWardEntity::getWardId)
                        .filter(Objects::nonNull).distinct().collect(Collectors.toList());
                Map<Integer, List<SysDoctorWardEntity>> relationMap = doctorWardList.stream()
                        .collect(Collectors.groupingBy(SysDoctorWardEntity::getDoctorId));

                LambdaQueryWrapper<SysWardEntity> wardQuery = Wrappers.lambdaQuery();
                // Only non-deleted, enabled wards are fetched, so links to disabled or deleted
                // wards find no entry in wardMap.
                wardQuery.eq(sysDoctorDto.getTenantId() != null, SysWardEntity::getTenantId, sysDoctorDto.getTenantId())
                        .eq(SysWardEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
                        .eq(SysWardEntity::getEnableStatus, StatusEnum.ENABLED.getValue())
                        .in(SysWardEntity::getId, wardIds);
                List<SysWardEntity> wardList = sysWardMapper.selectList(wardQuery);
                // Collectors.toMap throws IllegalStateException if two fetched rows share a ward
                // id.
                Map<Integer, SysWardEntity> wardMap = wardList.stream()
                        .collect(Collectors.toMap(SysWardEntity::getId, Function.identity()));
                // Attaches each found ward to its link row; links whose ward is absent from
                // wardMap are left unchanged.
                for (Map.Entry<Integer, List<SysDoctorWardEntity>> entry : relationMap.entrySet()) {
                    List<SysDoctorWardEntity> relations = entry.getValue();
                    if (!relations.isEmpty()) {
                        for (SysDoctorWardEntity relation : relations) {
                            SysWardEntity ward = wardMap.get(relation.getWardId());
                            if (ward != null) {
                                relation.setWard(ward);
                            }
                        }
                    }
                }

                // Records with no links keep their existing ward list. For the rest, links whose
                // ward is null are dropped, so a doctor linked to wards 1 and 2, where ward 2 is
                // disabled, gets only ward 1.
                for (SysDoctorVo record : page.getRecords()) {
                    List<SysDoctorWardEntity> relations = relationMap.get(record.getId());
                    if (relations == null || relations.isEmpty()) {
                        continue;
                    }
                    List<SysWardEntity> wards = relations.stream()
                            .map(SysDoctorWardEntity::getWard)
                            .filter(Objects::nonNull)
                            .collect(Collectors.toList());
                    record.setWardList(wards);
                }
            }
        }

        return sysDoctorVoIPage;
    }
    /**
     * Same mapper type as baseMapper but injected separately; it is used by
     * updateVisitDeptPositionById and the list queries below.
     */
    @Autowired
    private SysDoctorMapper doctorMapper;

    @Override
    public List<SysDoctorEntity> pageList(SysDoctorDto sysDoctorDto) {
        Integer tenantId = sysDoctorDto.getTenantId();
        // Returns doctors of the given tenant whose duties and delFlag are both "0" and whose
        // avatar is neither null nor an empty string.
        List<SysDoctorEntity> list = doctorMapper.selectList(Wrappers.<SysDoctorEntity>lambdaQuery()
                .eq(SysDoctorEntity::getTenantId, tenantId)
                        .eq(SysDoctorEntity::getDuties,"0")
                .eq(SysDoctorEntity::getDelFlag,"0")
                .isNotNull(SysDoctorEntity::getAvatar)
                .notIn(SysDoctorEntity::getAvatar,""));
                return list;
    }

    @Override
    public List<SysDoctorEntity> doctorQueryByWatch() {
        // Delegates entirely to the mapper's custom doctorQueryByWatch query, with no filters
        // added here.
        List<SysDoctorEntity> list = doctorMapper.doctorQueryByWatch();
        return list;
    }

    /**
     * 医生批量删除
     */
    @Override
    public Boolean removeSysDoctor(Long[] ids) {
        // ObjectUtils.isEmpty is true for a null or zero-length array, so both are rejected with
        // BusinessException before the mapper's batch delete runs.
        if (ObjectUtils.isEmpty(ids)) {
            throw new BusinessException("医生批量删除不能为空！{ids}！" + ids);
        }
        return baseMapper.removeSysDoctor(ids);
    }

    /**
     * 医生回显
     */
    @Override
    public SysDoctorIdVo doctorById(SysDoctorDto dto) {
        Integer id = dto.getId();
        // For an Integer, ObjectUtils.isEmpty is true only when it is null, so an id of 0 still
        // reaches the mapper.
        if (ObjectUtils.isEmpty(id)) {
            throw new BusinessException("医生主键id不能为空！{id}！" + id);
        }
        return baseMapper.doctorById(dto);
    }

    /**
     * 医生展示
     */
    @Override
    public List<SysDoctorIdVo> doctor() {
        return baseMapper.doctor();
    }

    /**
     * 按科室查询医生
     */
    @Override
    public List<SysDoctorIdVo> doctorByDept(Integer deptId) {
        // deptId is passed through unchecked, so a null value goes straight to the mapper query.
        return baseMapper.doctorByDept(deptId);
    }

    @Override
    public IPage<DoctorVo> netHospitalPageList(Page<DoctorDTO> page, DoctorDTO dto) {
        // Paging and filtering are done entirely by the mapper's netHospitalPageList query.
        IPage<DoctorVo> doctorVoIPage = baseMapper.netHospitalPageList(page, dto);

        return doctorVoIPage;
    }

    @Override
    public ResponseData doctorOnline(DoctorOnlineDto dto) {
        // Builds an entity holding only id, tenant and online state, then updates it by id; the
        // response wraps the affected-row count returned by updateById.
        SysDoctorEntity sd = new SysDoctorEntity();
        sd.setId(dto.getDoctorId());
        sd.setTenantId(dto.getTenantId());
        sd.setOnline(dto.getOnline());
        return ResponseData.success(baseMapper.updateById(sd));
    }

    /**
     * The four final dependencies arrive through this constructor, while the mappers and the feign
     * client are field-injected.
     */
    public SysDoctorServiceImpl(SysDictMapper sysDictMapper, SysDepartmentService sysDepartmentService, SysRoleService sysRoleService, SysUserRoleService sysUserRoleService) {
        this.sysDictMapper = sysDictMapper;
        this.sysDepartmentService = sysDepartmentService;
        this.sysRoleService = sysRoleService;
        this.sysUserRoleService = sysUserRoleService;
    }
}
