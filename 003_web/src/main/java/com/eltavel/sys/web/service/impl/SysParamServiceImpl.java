/*
 * Keeps system parameter records through SysParamMapper with two sets of operations. The first set
 * validates and checks for duplicates: paged listing, insert and update reject a name already used
 * by a NOT_FLAG row, scoped to a tenant only when a tenantId is given. Batch delete in this set is
 * a soft delete that sets the IS_FLAG delete flag and records the updater. The second set, the
 * sysParam* methods, forwards straight to mapper queries keyed by id, name and tenant. Both insert
 * paths assign a fresh id from UUIDUtils.getRandom(6, true), and failures go through
 * ExceptionUtils.createException with code "500".
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.sysParam.GetSysParamPageDto;
import com.eltavel.sys.api.enums.DelFlagEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysParamEntity;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.SysParamVo;
import com.eltavel.sys.data.repository.SysParamMapper;
import com.eltavel.sys.web.service.SysParamService;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Classname SysParamServiceImpl
 * @Description 系统参数配置service实现
 */
@Service
public class SysParamServiceImpl implements SysParamService {

    /**
     * Static logger used only by sysParamSelectByNameReturnValue; the other methods report through
     * the instance logger below.
     */
    private static final org.slf4j.Logger log = LoggerFactory.getLogger(SysParamServiceImpl.class);

    private Logger logger = LoggerFactory.getLogger(SysParamServiceImpl.class);

    @Resource
    private SysParamMapper sysParamMapper;

    /**
     * The DTO's current and size must be non-null, since intValue is called on both before the
     * page is built.
     */
    @Override
    public Page<SysParamEntity> selectPageList(GetSysParamPageDto dto) {
        //组装分页信息
        Page<SysParamEntity> page = new Page<>(dto.getCurrent().intValue(), dto.getSize().intValue());
        //查找数据
        List<SysParamEntity> list = sysParamMapper.selectSysParamList(page, dto);
        //填充数据
        page.setRecords(list);
        //返回page
        return page;
    }

    /**
     * When tenantId is given, only matching ids that belong to that tenant are deleted.
     */
    @Override
    public void deleteSysParamByIds(String[] ids, Integer tenantId, Integer userId, String userName) {
        //空判断
        if (ids == null || ids.length == 0) {
            //抛异常
            ExceptionUtils.createException(logger, true, "500"
                    , "批量删除参数配置时，传递的主键ID集合不可为空！");
        }

        //删除操作
        LambdaUpdateWrapper<SysParamEntity> updateWrapper = Wrappers.lambdaUpdate();
        // For ids {"a","b"} and tenant 3 this matches id IN ('a','b') AND tenant_id = 3. When
        // tenantId is null the tenant condition is dropped, and any listed id in any tenant is
        // flagged. Because update receives a null entity, only the three set clauses are written,
        // and the affected-row count is not checked.
        updateWrapper
                //此处转成 批量 id的删除,不然一次只能删除一个id
                .in(SysParamEntity::getId, ids)
                .eq(tenantId != null, SysParamEntity::getTenantId, tenantId)
                //赋值数据，逻辑删除
                .set(SysParamEntity::getDelFlag, DelFlagEnum.IS_FLAG.getValue())
                .set(SysParamEntity::getUpdateId, userId)
                .set(SysParamEntity::getUpdateName, userName);
        //执行更新操作
        sysParamMapper.update(null, updateWrapper);
    }

    /**
     * Requires a non-empty id and re-checks name uniqueness only when a name is supplied. Then it
     * writes the entity by id.
     */
    @Override
    public void updateSysParam(SysParamEntity sysParamEntity) {
        //空判断
        if (StrUtil.isEmpty(sysParamEntity.getId())) {
            //抛异常
            ExceptionUtils.createException(logger, true, "500"
                    , "编辑参数配置时，传递的主键ID不可为空！");
        }
        //更新时，判断名称是否已经存在
        Integer tenantId = sysParamEntity.getTenantId();
        // A null or empty name skips the duplicate check.
        String name = sysParamEntity.getName();
        if (StrUtil.isNotEmpty(name)) {
            //先查询
            LambdaQueryWrapper<SysParamEntity> paramQueryWrapper = Wrappers.lambdaQuery();
            // The tenant condition is added only for a non-null tenantId; without it, the name is
            // compared against NOT_FLAG rows of every tenant.
            paramQueryWrapper
                    //先判断租户ID是否存在
                    .eq(tenantId != null, SysParamEntity::getTenantId, tenantId)
                    .eq(SysParamEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
                    //再判断名称是否存在
                    .eq(SysParamEntity::getName, name);
            // A row found with the same id as the entity being edited is that record itself and is
            // allowed. A row with a different id means another parameter already uses the name.
            SysParamEntity dbEntity = sysParamMapper.selectOne(paramQueryWrapper);
            //不等于空，去判断ID是否和更新传递的id一致， 一致：说明更新可以；不一致：说明和另一条参数配置名称冲突
            if (dbEntity != null && !dbEntity.getId().equals(sysParamEntity.getId())) {
                //抛异常
                ExceptionUtils.createException(logger, true, "500"
                        , "编辑参数配置时，根据参数名查询到参数配置已存在！");
            }
        }
        //更新操作
        sysParamMapper.updateById(sysParamEntity);
    }

    /**
     * Order matters here: required fields first, then the duplicate query, then id generation, so
     * a rejected insert never gets an id. Rollback is declared for BusinessException.
     */
    @Transactional(rollbackFor = BusinessException.class)
    @Override
    public void insertSysParam(SysParamEntity sysParamEntity) {
        //1、校验必填字段
        this.checkField(sysParamEntity);

        //2、重复判断
        //先判断是否存在 租户信息，存在相关联，不存在不关联
        Integer tenantId = sysParamEntity.getTenantId();
        //直接根据名称查询
        LambdaQueryWrapper<SysParamEntity> paramQueryWrapper = Wrappers.lambdaQuery();
        paramQueryWrapper
                //先判断租户ID是否存在
                .eq(tenantId != null, SysParamEntity::getTenantId, tenantId)
                .eq(SysParamEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
                //再判断名称是否存在
                .eq(SysParamEntity::getName, sysParamEntity.getName());
        // Any existing NOT_FLAG row with this name, within the tenant when one is given, rejects
        // the insert.
        List<SysParamEntity> list = sysParamMapper.selectList(paramQueryWrapper);
        //判断是否有数据
        if (!list.isEmpty()) {
            //抛异常
            ExceptionUtils.createException(logger, true, "500"
                    , "新增参数配置时，存在重复参数配置信息！");
        }

        //3、生成主键
        String id = UUIDUtils.getRandom(6, true);
        // The generated id overwrites any id the caller set on the entity.
        sysParamEntity.setId(id);

        //4、保存操作
        sysParamMapper.insert(sysParamEntity);
    }

    /**
     * Name, value and type are checked in that order, and each must be non-empty; StrUtil.isEmpty
     * treats both null and "" as empty.
     */
    private void checkField(SysParamEntity sysParamEntity) {
        if (StrUtil.isEmpty(sysParamEntity.getName())) {
            //抛异常
            ExceptionUtils.createException(logger, true, "500"
                    , "新增参数配置时，参数名不可为空！");
        }
        if (StrUtil.isEmpty(sysParamEntity.getValue())) {
            //抛异常
            ExceptionUtils.createException(logger, true, "500"
                    , "新增参数配置时，参数值不可为空！");
        }
        if (StrUtil.isEmpty(sysParamEntity.getType())) {
            //抛异常
            ExceptionUtils.createException(logger, true, "500"
                    , "新增参数配置时，参数类型不可为空！");
        }
    }

    /**
     * 功能描述：新增系统参数配置
     *
     * @param sysParamEntity 参数配置对象
     */
    @Override
    public void sysParamSave(SysParamEntity sysParamEntity) {
        // Unlike insertSysParam, this path assigns an id and inserts without field validation or a
        // duplicate check.
        String id = UUIDUtils.getRandom(6, true);
        sysParamEntity.setId(id);
        sysParamMapper.insert(sysParamEntity);
    }

    /**
     * 功能描述：查询系统参数配置列表
     *
     * @param sysParamEntity 参数配置对象
     */
    @Override
    public List<SysParamVo> sysParamSelect(SysParamEntity sysParamEntity) {
        // The filter is passed to the mapper's own sysParamSelect query unchanged.
        List<SysParamVo> list = sysParamMapper.sysParamSelect(sysParamEntity);
        return list;
    }

    /**
     * 功能描述：修改系统参数配置
     *
     * @param sysParamEntity 参数配置对象
     */
    @Override
    public void sysParamUpdate(SysParamEntity sysParamEntity) {
        // The entity's fields are written to rows matching both its id and its tenantId. The
        // tenant condition is always added here, unlike the conditional one in updateSysParam.
        sysParamMapper.update(sysParamEntity, Wrappers.<SysParamEntity>lambdaUpdate()
                .eq(SysParamEntity::getId, sysParamEntity.getId())
                .eq(SysParamEntity::getTenantId, sysParamEntity.getTenantId()));
    }

    /**
     * 功能描述：删除系统参数配置
     *
     * @param sysEasyEntity 主键ID
     */
    @Override
    public void sysParamDelete(SysEasyEntity sysEasyEntity) {
        // Passes the ids and tenant from the request object straight to the mapper's delete
        // statement.
        sysParamMapper.sysParamDelete(sysEasyEntity.getIds(), sysEasyEntity.getTenantId());
    }

    /**
     * 功能描述：查询某个系统参数配置
     *
     * @param sysParamEntity 参数配置对象
     */
    @Override
    public SysParamVo sysParamSelectByName(SysParamEntity sysParamEntity) {
        // Looks up a single parameter by the entity's name and tenant through the mapper's
        // selectByName.
        SysParamVo sysParamVo = sysParamMapper.selectByName(sysParamEntity.getName(), sysParamEntity.getTenantId());
        return sysParamVo;
    }

    /**
     * 功能描述：查询某个系统参数配置的值
     *
     * @param name 参数配置名称
     */
    @Override
    public String sysParamSelectByNameReturnValue(String name, Integer tenantId) {
        SysParamVo sysParamVo = sysParamMapper.selectByName(name, tenantId);

        // When no row is found, the error message carries the name; for name "foo" it reads
        // "没有找到【名为：foo】的配置数据". The value is read only after this check.
        ExceptionUtils.createException(log, Objects.isNull(sysParamVo), "500", "没有找到【名为：" + name + "】的配置数据");
        return sysParamVo.getValue();
    }


}
