package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.sysParam.GetSysParamPageDto;
import com.eltavel.sys.api.model.SysParamEntity;
import com.eltavel.sys.api.vo.SysParamVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 参数表 数据处理层
 *
 */
public interface SysParamMapper extends BaseMapper<SysParamEntity> {

	/**
	 * Paged parameter list; filter fields are referenced in the mapped statement under the "dto"
	 * prefix.
	 */
	public List<SysParamEntity> selectSysParamList(@Param("page")Page page, @Param("dto")GetSysParamPageDto dto);

	/**
	 * 保存参数表
	 *
	 * @param sysParamEntity 参数表对象
	 * @return 保存结果
	 */
	public int sysParamSave(SysParamEntity sysParamEntity);

	/**
	 * 查询参数表列表
	 *
	 * @param sysParamEntity 参数表对象
	 * @return 结果
	 */
	public List<SysParamVo> sysParamSelect(SysParamEntity sysParamEntity);

	/**
	 * 修改参数表
	 *
	 * @param sysParamEntity 参数表对象
	 * @return 结果
	 */
	public int sysParamUpdate(SysParamEntity sysParamEntity);

	/**
	 * 删除参数表
	 *
	 * @param ids 主键 查询条件
	 * @param tenantId 租户id
	 * @return 结果
	 */
	public int sysParamDelete(@Param("ids") String[] ids, @Param("tenantId") Integer tenantId);

	/**
	 * 根据参数名称查询参数表信息
	 *
	 * @param name 参数表名称
	 * @param tenantId 租户id
	 * @return 参数表
	 */
	SysParamVo selectByName(@Param("name") String name,@Param("tenantId") Integer tenantId);

	/**
	 * Returns only the value column of the named parameter for the given tenant, or null when no
	 * row matches.
	 */
	String selectByNameReturnValue(@Param("name") String name,@Param("tenantId") Integer tenantId);
}
