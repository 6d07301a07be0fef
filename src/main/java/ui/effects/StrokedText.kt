/*
 * Draws text twice in the same centered Box: first an outline pass using a Stroke draw style in
 * the stroke color, then a normal fill pass on top of it. Two overloads do this, one for
 * AnnotatedString and one for String, and each passes the same layout arguments to both passes so
 * the glyphs line up. For the annotated version, copyWithoutSpanColor removes span colors from the
 * outline copy so the outline stays one color.
 */
package ui.effects

import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Draws [text] with both fill and stroke.
 */
@Composable
fun StrokedText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color = Color.White,
    style: TextStyle,
    strokeColor: Color = Color.Black,
    strokeWidth: Float = when (style) {
        MaterialTheme.typography.h1 -> 1f
        MaterialTheme.typography.h2 -> 1f
        else -> 1f
    },
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true
) {
    // Box draws later children above earlier ones, so the stroked Text must come first to end up
    // under the fill.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // remove annotations of color in case they conflict with stroke rendering
        val strokedText = remember(text) { copyWithoutSpanColor(text) }
        // The stroke pass gets the color-stripped copy, because a span color would otherwise take
        // precedence over strokeColor for its range. The miter limit is set equal to the stroke
        // width.
        Text(
            text = strokedText,
            color = strokeColor,
            textAlign = textAlign,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            style = style.copy(drawStyle = Stroke(width = strokeWidth, miter = strokeWidth))
        )
        // painted here so users can change text style/color, including annotations
        Text(
            text = text,
            color = color,
            textAlign = textAlign,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            style = style
        )
    }
}

/**
 * Draws [text] with both fill and stroke.
 */
@Composable
fun StrokedText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.White,
    style: TextStyle,
    strokeColor: Color = Color.Black,
    strokeWidth: Float = when (style) {
        // The when matches by equality, so only the exact theme h1 (3f) or h2 (2f) styles get
        // wider outlines; any copied or altered style falls through to 1f.
        MaterialTheme.typography.h1 -> 3f
        MaterialTheme.typography.h2 -> 2f
        else -> 1f
    },
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The stroke is centered on the glyph edge, so roughly half its width stays visible
        // outside the fill drawn next.
        Text(
            text = text,
            color = strokeColor,
            textAlign = textAlign,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            style = style.copy(drawStyle = Stroke(width = strokeWidth, miter = strokeWidth))
        )
        // painted here so users can change text style/color
        Text(
            text = text,
            color = color,
            textAlign = textAlign,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            style = style
        )
    }
}

/**
 * Returns a copy of [annotatedString] with all span colors set to [Color.Unspecified]
 */
fun copyWithoutSpanColor(annotatedString: AnnotatedString): AnnotatedString =
    with(AnnotatedString.Builder()) {
        // Copying the same text and ranges keeps the outline copy laid out exactly like the
        // original.
        append(annotatedString.text)
        // Setting the color to Color.Unspecified makes that range fall back to the Text color. For
        // example, a red span over 0..5 is outlined in strokeColor, while its other attributes,
        // such as font size, stay so that layout matches.
        annotatedString.spanStyles.forEach { range: AnnotatedString.Range<SpanStyle> ->
            addStyle(range.item.copy(color = Color.Unspecified), range.start, range.end)
        }
        // Paragraph styles pass through unchanged because they carry no color and affect line
        // breaking.
        annotatedString.paragraphStyles.forEach { range: AnnotatedString.Range<ParagraphStyle> ->
            addStyle(range.item, range.start, range.end)
        }
        toAnnotatedString()
    }
