package graphics.engine.canvas.core.context.webgl

/**
 * The attributes a context was created with (getContextAttributes); a 2D Android canvas sets none.
 */
class ContextAttributes
