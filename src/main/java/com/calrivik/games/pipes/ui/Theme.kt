/*
 * Defines one dark Material 3 color scheme of grays and blue-grays with white text, and a theme
 * wrapper that applies it to the content it is given.
 */
package com.calrivik.games.pipes.ui

import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.MaterialTheme

/**
 * Color roles not set here keep the defaults from darkColorScheme.
 */
val PipesDarkColorScheme = darkColorScheme(
    primary = Color(0xFF4A4A4A),
    onPrimary = Color.White,
    primaryContainer = Color(0xFF546E7A),
    secondary = Color(0xFF3A3A3A),
    onSecondary = Color.White,
    secondaryContainer = Color(0xFF37474F),
    tertiary = Color(0xFF607D8B),
    onTertiary = Color.White,
    background = Color(0xFF1A1A1A),
    onBackground = Color.White,
    surface = Color(0xFF2D2D2D),
    onSurface = Color.White,
    error = Color(0xFFCF6679)
)

@Composable
fun PipesTheme(content: @Composable () -> Unit) {
    // Only this dark scheme is passed, so the content looks the same whatever the system light or
    // dark setting.
    MaterialTheme(colorScheme = PipesDarkColorScheme) {
        content()
    }
}
