/*
 * Draws an animated backdrop in which one tinted drawable is tiled over a staggered grid and each
 * tile pulses in and out. FadeAnimationBackground fills a dark box, waits for its first layout
 * pass to report a size, and derives the cell size and row count from that size. It then hands
 * them to AnimatedCanvasImageGrid. There, three looping 0-to-1 animations with different durations
 * and easings are shared among the cells by (row + col) % 3, so neighbouring tiles fade out of
 * step.
 */
package com.torriria.wallet.page.wallet.view

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import kotlin.math.sin

/**
 * Redraws every cell on each animation frame, because all three animated values are read inside
 * the Canvas draw block.
 */
@Composable
fun AnimatedCanvasImageGrid(
    @DrawableRes imageRes: Int, // 图片资源ID
    gridRows: Int, // 网格行数
    gridColumns: Int, // 网格列数
    cellSize: Int, // 每个网格单元的尺寸
    tintColor: Color, // 图片着色颜色
    tinAlpha: Float,
) {
    // 加载图片资源（XML 矢量图或位图）
    val imagePainter = painterResource(id = imageRes)


    // 创建无限过渡动画效果
    val transition = rememberInfiniteTransition()
    // Lasts 2 s per direction and reverses, so one full fade-in and fade-out cycle takes 4 s;
    // alpha2 and alpha3 follow the same pattern with 7 s and 6 s cycles.
    val alpha1 by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2000, // 动画持续时间2秒
                easing = FastOutSlowInEasing // 加速自减缓动函数
            ),
            repeatMode = RepeatMode.Reverse // 动画循环模式为往返
        )
    )
    val alpha2 by rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 3500, // 动画持续时间3.5秒
                easing = LinearOutSlowInEasing
            ),
            repeatMode = RepeatMode.Reverse // 动画循环模式为往返
        )
    )
    val alpha3 by rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 3000, // 动画持续时间3秒
                easing = FastOutLinearInEasing
            ),
            repeatMode = RepeatMode.Reverse // 动画循环模式为往返
        )
    )
    Canvas(modifier = Modifier.fillMaxSize().alpha(tinAlpha)) {
        // 绘制网格和图片
        for (row in 0 until gridRows) { // 遍历网格的每一行
            for (col in 0 until gridColumns) { // 遍历网格的每一列

                 // Odd rows shift right by a third of a cell, and each column adds a third-cell
                 // gap; integer division truncates, so with cellSize 100, row 1 and col 2 give 200
                 // + 33 + 66 = 299.
                 val offsetX = col * cellSize + cellSize/3 * (row%2) + col * cellSize/3
                // Adds a gap of one tenth of a cell per row, so with cellSize 100, row 2 sits at
                // 200 + 20 = 220.
                val offsetY = row * cellSize + row * cellSize /10

                // 计算每个图像单元的透明度
                val alpha = when ((row + col) % 3) {
                    0 -> alpha1
                    1 -> alpha2
                    else -> alpha3
                }
                // Row 0 and column 0 give sin(0) = 0, so those cells always run at half of their
                // scaled animation value.
                val radiansX = (row * col).toFloat()
                // Smaller divisors boost the slower groups before clamping; for example, at row 1,
                // col 1 (group 2), alpha3 = 0.3 gives 0.5 × (1 + sin 1) ≈ 0.92, times 0.75, which
                // is about 0.69.
                val calculatedAlpha = (0.5f * (1 + sin(radiansX)) * if ((row+col)%3 == 0) alpha/0.8f else
                    if ( (row + col) %3 == 1) alpha/0.6f else alpha/0.4f).coerceIn(0f, 1f) // 计算透明度

                // 使用draw绘制子组件
                translate(left = offsetX.toFloat(), top = offsetY.toFloat()) {
                    with(imagePainter) {
                        // SrcIn keeps only the drawable's opaque shape and fills it with
                        // tintColor, so the source colours never show.
                        draw(
                            size = androidx.compose.ui.geometry.Size(cellSize.toFloat(), cellSize.toFloat()),
                            alpha = calculatedAlpha,
                            colorFilter = ColorFilter.tint(tintColor, blendMode = BlendMode.SrcIn)
                        )
                    }
                }
            }
        }
    }
}
/**
 * A tintColor of -1 selects the theme's primary colour; any other value is read as an ARGB int.
 */
@Composable
fun FadeAnimationBackground(
    @DrawableRes imageRes: Int,
    gridColumns : Int = 8,
    tintColor : Int = -1,
){
    // Stays at IntSize.Zero until the first positioning callback, which keeps the grid from being
    // built with a zero cell size.
    val cardViewWidth = remember {
        mutableStateOf(IntSize.Zero)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xFF121212))
            .onGloballyPositioned { layoutCoordinates ->
                cardViewWidth.value = layoutCoordinates.size
            }) {
        // 网格布局
        if (cardViewWidth.value != IntSize.Zero) {
            // For a width of 1080 and 8 columns, each cell is 135 px.
            val cellSizePixels = cardViewWidth.value.width / gridColumns// 每个单元格的像素大小
            // For a height of 2340, 2340 / 135 = 17 rows, plus 2 extra rows to cover the partial
            // last row and the added row gaps.
            val gridRows = cardViewWidth.value.height/cellSizePixels +2
            AnimatedCanvasImageGrid(
                imageRes = imageRes, // 你的图片资源 ID
                gridRows = gridRows, // 网格行数
                gridColumns = gridColumns, // 网格列数
                cellSize = cellSizePixels, // 每个网格单元的尺寸
                tintColor = if (tintColor == -1) MaterialTheme.colors.primary else Color(tintColor) // 图片着色颜色
                ,tinAlpha = 10f
            )
        }
    }
}
