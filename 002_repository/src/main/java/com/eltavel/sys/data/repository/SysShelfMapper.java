package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.dto.shelf.SysShelfDto;
import com.eltavel.sys.api.model.shelf.SysShelfEntity;
import com.eltavel.sys.api.vo.shelf.SysShelfVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 货架 数据处理层
 *
 */
public interface SysShelfMapper extends BaseMapper<SysShelfEntity> {

	/**
	 * 保存货架
	 *
	 * @param sysShelfEntity 货架对象
	 * @return 保存结果
	 */
	public int sysShelfSave(SysShelfEntity sysShelfEntity);

	/**
	 * 查询货架列表
	 *
	 * @param tenantId
	 * @param type
	 * @param surplus
	 * @return 结果
	 */
	public List<SysShelfVo> sysShelfSelect(@Param("tenantId") Integer tenantId, @Param("type") String type, @Param("surplus") String surplus);
	/**
	 * Same listing as sysShelfSelect, but the filters come from the DTO under the "dto" prefix
	 * instead of three separate parameters.
	 */
	public List<SysShelfVo> sysShelfSelectByDto(@Param("dto")SysShelfDto dto);

	/**
	 * 修改货架
	 *
	 * @param sysShelfEntity 货架对象
	 * @return 结果
	 */
	public int sysShelfUpdate(SysShelfEntity sysShelfEntity);

	/**
	 * 删除货架
	 *
	 * @param sysShelfEntity 货架对象
	 * @return 结果
	 */
	public int sysShelfDelete(SysShelfEntity sysShelfEntity);

}
