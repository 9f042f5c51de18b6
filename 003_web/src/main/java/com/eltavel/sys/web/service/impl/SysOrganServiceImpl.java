/*
 * Manages organisation records through SysOrganMapper. It offers a paged listing, plus insert and
 * update calls that first reject a name already held by a row whose delete flag equals
 * DEL_FLAG_ZERO. Batch delete first asks the mapper which of the given organisations still have
 * hospitals linked and aborts with a message naming them. Otherwise it runs the mapper's batch
 * delete. Each write passes its affected-row count to ExceptionUtils.createException together with
 * the matching SysOrganEnum error code and name.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.ArrayUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.organ.SysOrganDTO;
import com.eltavel.sys.api.dto.organ.SysOrganSaveDTO;
import com.eltavel.sys.api.dto.organ.SysOrganUpdateDTO;
import com.eltavel.sys.api.enums.SysCommonEnum;
import com.eltavel.sys.api.enums.SysOrganEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.organ.SysOrganEntity;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.vo.organ.SysOrganVo;
import com.eltavel.sys.data.repository.SysHospitalMapper;
import com.eltavel.sys.data.repository.SysOrganMapper;
import com.eltavel.sys.web.service.SysOrganService;

import enums.ConstantsEnums;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 功能描述：机构逻辑层接口实现类
 * </p>
 */
@Service
public class SysOrganServiceImpl extends ServiceImpl<SysOrganMapper, SysOrganEntity> implements SysOrganService {

    /**
     * Final mapper supplied by the constructor; every query and write in this class goes through
     * it.
     */
    private final SysOrganMapper sysOrganMapper;
    private final Logger logger = LoggerFactory.getLogger(SysOrganServiceImpl.class);
    @Resource
    private SysHospitalMapper sysHospitalMapper;



    /**
     * 功能描述：分页查找机构列表
     *
     * @param sysOrganDTO 分页参数
     * @return： SysOrganVo 机构列表
     */
    @Override
    public Page<SysOrganVo> sysOrganSelect(SysOrganDTO sysOrganDTO) {
        //组装分页信息
        Page<SysOrganVo> page = new Page<>(sysOrganDTO.getCurrent(), sysOrganDTO.getSize());
        //查找数据
        List<SysOrganVo> list = sysOrganMapper.sysOrganSelect(page, sysOrganDTO);
        //填充数据
        page.setRecords(list);
        //返回page
        return page;
    }

    /**
     * 功能描述：新增机构
     *
     * @param sysOrganSaveDTO 机构信息
     */
    @Transactional(rollbackFor = BusinessException.class)
    @Override
    public void sysOrganSave(SysOrganSaveDTO sysOrganSaveDTO) {
        // BeanUtils.copyProperties copies only properties whose names and types match, so the DTO
        // must use the entity's property names for values to reach the insert.
        SysOrganEntity sysOrganEntity = new SysOrganEntity();
        //DTO转化成Entity
        BeanUtils.copyProperties(sysOrganSaveDTO, sysOrganEntity);

        //判断机构名称是否存在
        this.checkNameExists(sysOrganSaveDTO.getName());


        //存入机构列表
        int sysOrganSaveCount = sysOrganMapper.insert(sysOrganEntity);
        // The row count from insert is handed over with the insert-error code and name, so the
        // outcome of the write decides whether an error is raised.
        ExceptionUtils.createException(logger, sysOrganSaveCount, SysOrganEnum.SYS_ORGAN_INSERT_ERROR.getCode(),
                SysOrganEnum.SYS_ORGAN_INSERT_ERROR.getName());

    }

    /**
     * 功能描述：更新单个机构
     *
     * @param sysOrganUpdateDTO 机构信息
     */
    @Override
    public void sysOrganUpdate(SysOrganUpdateDTO sysOrganUpdateDTO) {
        // The entity built here is what updateById writes, so only properties that the DTO shares
        // with the entity reach the table.
        SysOrganEntity sysOrganEntity = new SysOrganEntity();
        //DTO转换成Entity
        BeanUtils.copyProperties(sysOrganUpdateDTO, sysOrganEntity);

        // The stored row is loaded by the DTO id so the new name can be compared with the current
        // one.
        SysOrganEntity oldOrganEntity = sysOrganMapper.selectById(sysOrganUpdateDTO.getId());
        // The uniqueness check runs only when the name changes, because checkNameExists would
        // otherwise find the record itself and reject an update that keeps the name.
        if (!oldOrganEntity.getName().equals(sysOrganUpdateDTO.getName())) {
            //判断机构名称是否存在
            this.checkNameExists(sysOrganUpdateDTO.getName());
        }

        //根据ID区更新机构
        int sysOrganUpdateCount = sysOrganMapper.updateById(sysOrganEntity);
        //影响行数为零 代表更新失败
        ExceptionUtils.createException(logger, sysOrganUpdateCount, SysOrganEnum.SYS_ORGAN_UPDATE_ERROR.getCode(),
                SysOrganEnum.SYS_ORGAN_UPDATE_ERROR.getName());
    }

    /**
     * 功能描述：批量删除机构
     *
     * @param ids 主键id
     */
    @Override
    public void sysOrganDeleteByIds(Integer[] ids) {
        // array is empty. can't delete
        if (ArrayUtil.isEmpty(ids)) {
            // ArrayUtil.isEmpty is true for both a null and a zero-length array, so neither
            // reaches the relation query or the delete.
            throw new BusinessException(SysCommonEnum.ARRAY_LENGTH_IS_ZERO.getCode()
                    , SysCommonEnum.ARRAY_LENGTH_IS_ZERO.getName());
        }
        //1，查询前端传过来的id列表，是否有医院数据是正在被此机构所引用，如有 直接抛异常
      List<SysOrganVo> sysOrganEntityList  =  sysOrganMapper.checkRelation(ids);
        // Collects one segment per organisation that still has linked hospitals, so the error
        // lists all of them at once.
        StringBuilder stringBuilder = new StringBuilder();
        if(!CollectionUtils.isEmpty(sysOrganEntityList)){
            for (SysOrganVo organ: sysOrganEntityList) {
                // For an organisation named A with 2 linked hospitals this appends
                // "【A】下有【2家】医院正在关联;".
                stringBuilder.append("【"+organ.getName()+"】").append("下有【"+organ.getCount()+"家】").append("医院正在关联").append(";");
            }
            // Boolean.TRUE is passed as the condition and the built text replaces the enum name as
            // the message, so the caller sees which organisations block the delete.
            ExceptionUtils.createException(logger,Boolean.TRUE, SysOrganEnum.SYS_ORGAN_DELETE_ERROR.getCode(),stringBuilder.toString());

        }
        //2，执行逻辑删除方法
        //3，如果未被关联使用，执行删除方法
        int sysOrganDeleteCount = sysOrganMapper.sysOrganDeleteByIds(ids);
        //影响行数为零 代表删除失败
        ExceptionUtils.createException(logger, sysOrganDeleteCount, SysOrganEnum.SYS_ORGAN_DELETE_ERROR.getCode(),
                SysOrganEnum.SYS_ORGAN_DELETE_ERROR.getName());
    }

    /**
     * 功能描述：判断机构名称是否存在
     *
     * @param organName 机构名称
     */
    public void checkNameExists(String organName) {
        // Matches on the exact name and on a delete flag equal to DEL_FLAG_ZERO, so rows carrying
        // another flag value do not count as clashes.
        List<SysOrganEntity> entityList = this.sysOrganMapper.selectList(Wrappers.<SysOrganEntity>lambdaQuery().
                eq(SysOrganEntity::getName, organName).
                eq(SysOrganEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue()));
        // Any single match is enough to reject. This query does not exclude the record being
        // edited, which is why the update only calls it after a name change.
        if (!CollectionUtils.isEmpty(entityList)) {
            throw new BusinessException(SysOrganEnum.SYS_ORGAN_NAME_ALREADY_EXISTS.getCode()
                    , SysOrganEnum.SYS_ORGAN_NAME_ALREADY_EXISTS.getName());
        }
    }

    /**
     * Constructor injection sets the organisation mapper and also assigns the hospital mapper
     * field.
     */
    public SysOrganServiceImpl(SysOrganMapper sysOrganMapper, SysHospitalMapper sysHospitalMapper) {
        this.sysOrganMapper = sysOrganMapper;
        this.sysHospitalMapper = sysHospitalMapper;
    }
}
